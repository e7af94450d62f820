// Stand-in for the navigation SDK's component API request (the SDK is not served).
package com.baidu.navisdk.apicenter;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
    private final int type;
    private final Map<String, Object> params = new HashMap<>();

    public ApiRequest(int type) { this.type = type; }

    public int getType() { return type; }

    public Object getParam(String key) { return params.get(key); }

    public ApiRequest put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
