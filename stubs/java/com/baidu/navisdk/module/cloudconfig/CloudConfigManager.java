// Stand-in for the navigation SDK's cloud configuration, set locally (the SDK is not served).
package com.baidu.navisdk.module.cloudconfig;

import java.util.HashMap;
import java.util.Map;

public class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    public final CommonConfig commonConfig = new CommonConfig();
    public final Map<String, GreenLightConfig> greenLightConfigMap = new HashMap<>();

    public static CloudConfigManager getInstance() { return INSTANCE; }

    public static class CommonConfig {
        public int tunnelExitTipDistance;
    }

    public static class GreenLightConfig {
        public int showDuration;
    }
}
