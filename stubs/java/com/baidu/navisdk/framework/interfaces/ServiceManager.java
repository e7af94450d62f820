// Stand-in for the navigation SDK's service registry: the provider, the guidance host settings and the voice
// service.
package com.baidu.navisdk.framework.interfaces;

import com.baidu.navisdk.framework.interfaces.pronavi.ProNaviInterface;

public class ServiceManager {
    public interface Provider {
        void onLaneLineViewBind();
    }

    private static final ServiceManager INSTANCE = new ServiceManager();
    private static Provider provider = () -> { };
    private ProNaviInterface proNaviInterface = new ProNaviInterface();
    private VoiceInterface voiceInterface = new VoiceInterface();

    public static Provider getProvider() { return provider; }

    public static void setProvider(Provider p) { provider = p; }

    public static ServiceManager getInstance() { return INSTANCE; }

    public ProNaviInterface getProNaviInterface() { return proNaviInterface; }

    public VoiceInterface getVoiceInterface() { return voiceInterface; }

    public void setVoiceInterface(VoiceInterface v) { voiceInterface = v; }
}
