// Stand-in for the navigation SDK's component API registry: components register functions by number; a caller
// picks a component, then a function, and calls it. Unknown components or functions give null.
package com.baidu.navisdk.apicenter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ApiCenter {
    private final Map<String, Supplier<ApiResult>> functions;
    private final String component;
    private final Integer function;

    public ApiCenter() {
        this(new HashMap<>(), null, null);
    }

    private ApiCenter(Map<String, Supplier<ApiResult>> functions, String component, Integer function) {
        this.functions = functions;
        this.component = component;
        this.function = function;
    }

    public void register(String component, int function, Supplier<ApiResult> call) {
        functions.put(component + "#" + function, call);
    }

    public ApiCenter forComponent(String name) {
        return new ApiCenter(functions, name, null);
    }

    public ApiCenter withFunction(int id) {
        return new ApiCenter(functions, component, id);
    }

    public ApiResult call() {
        Supplier<ApiResult> call = functions.get(component + "#" + function);
        return call == null ? null : call.get();
    }
}
