// Stand-in for the navigation SDK's page context: it creates each store on first request and keeps it.
package com.baidu.navisdk.pageframe.ui;

import com.baidu.navisdk.pageframe.store.data.BaseStore;

import java.util.HashMap;
import java.util.Map;

public class PageContext {
    private final Map<Class<?>, Object> stores = new HashMap<>();

    public <T extends BaseStore> T getStore(Class<T> type) {
        return create(stores, type);
    }

    protected static <T> T create(Map<Class<?>, Object> cache, Class<T> type) {
        Object value = cache.get(type);
        if (value == null) {
            try {
                java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                value = ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + type.getName(), e);
            }
            cache.put(type, value);
        }
        return type.cast(value);
    }
}
