/*
 * A name-keyed store of funcs that keeps registration order, for code that looks funcs up by name
 * or walks them in order.
 */
package com.baidu.navisdk.logicframe;

import com.baidu.navisdk.framework.func.Func;

import java.util.LinkedHashMap;
import java.util.Map;

/** Funcs by name, in the order they were registered. */
public class FuncRegistry<C> {
    private final Map<String, Func<C>> funcs = new LinkedHashMap<>();

    public void register(String name, Func<C> func) {
        // Registering a name twice replaces its func but keeps the name in its first position.
        funcs.put(name, func);
    }

    public Func<C> find(String name) {
        // An unknown name gives null.
        return funcs.get(name);
    }

    public Map<String, Func<C>> entries() {
        // Returns the map itself, so edits through it change the registry.
        return funcs;
    }

    public void clear() {
        funcs.clear();
    }
}
