// Stand-in for the navigation SDK's condition bus: a MediatorLiveData<Boolean> whose value is the AND of its
// named conditions. A condition follows a LiveData through a mapping (starting from the given initial value,
// or from the mapping of the source's current value, false while it has none), or is polled on each recompute. Adding a condition under
// a name already in use replaces it.
package com.baidu.navisdk.framework.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ObservableEventBus extends MediatorLiveData<Boolean> {
    private final String name;
    private final Map<String, Boolean> states = new LinkedHashMap<>();
    private final Map<String, Function0<Boolean>> polled = new LinkedHashMap<>();
    private final Map<String, LiveData<?>> sources = new LinkedHashMap<>();

    public ObservableEventBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public <T> void addCondition(String key, LiveData<T> source, boolean initial, Function1<? super T, Boolean> condition) {
        LiveData<?> old = sources.put(key, source);
        if (old != null) removeSource(old);
        states.put(key, initial);
        addSource(source, value -> {
            states.put(key, Boolean.TRUE.equals(condition.invoke(value)));
            recompute();
        });
        recompute();
    }

    public <T> void addCondition(String key, LiveData<T> source, Function1<? super T, Boolean> condition) {
        T current = source.getValue();
        addCondition(key, source, current != null && Boolean.TRUE.equals(condition.invoke(current)), condition);
    }

    public <T> void addLiveDataCondition(String key, LiveData<T> source, boolean initial, Function1<? super T, Boolean> condition) {
        addCondition(key, source, initial, condition);
    }

    public <T> void bindSource(String key, LiveData<T> source, Function1<? super T, Boolean> condition) {
        addCondition(key, source, condition);
    }

    public void addCondition(String key, Function0<Boolean> condition) {
        polled.put(key, condition);
        recompute();
    }

    public void recompute() {
        boolean all = true;
        for (Boolean state : states.values()) all &= state;
        for (Function0<Boolean> condition : polled.values()) all &= Boolean.TRUE.equals(condition.invoke());
        if (!Boolean.valueOf(all).equals(getValue())) setValue(all);
    }
}
