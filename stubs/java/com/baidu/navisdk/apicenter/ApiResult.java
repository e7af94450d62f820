// Stand-in for the navigation SDK's component API result: named values.
package com.baidu.navisdk.apicenter;

import java.util.HashMap;
import java.util.Map;

public class ApiResult {
    private final Map<String, Object> values = new HashMap<>();

    public ApiResult put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }
}
