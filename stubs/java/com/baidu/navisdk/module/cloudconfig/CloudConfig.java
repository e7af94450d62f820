// Stand-in for the navigation SDK's cloud switches, set locally (the SDK is not served).
package com.baidu.navisdk.module.cloudconfig;

import java.util.HashMap;
import java.util.Map;

public class CloudConfig {
    private static final CloudConfig INSTANCE = new CloudConfig();
    private final Map<String, Boolean> values = new HashMap<>();

    public static CloudConfig getInstance() { return INSTANCE; }

    public boolean getBoolean(String key, boolean def) {
        Boolean v = values.get(key);
        return v == null ? def : v;
    }

    public void putBoolean(String key, boolean value) { values.put(key, value); }
}
