// Stand-in for the navigation SDK's service provider registry (the SDK is not served).
package com.baidu.navisdk.framework.interfaces;

public class ServiceManager {
    public interface Provider {
        void onLaneLineViewBind();
    }

    private static Provider provider = () -> { };

    public static Provider getProvider() { return provider; }

    public static void setProvider(Provider p) { provider = p; }
}
