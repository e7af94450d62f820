// Stand-in for the navigation SDK's guidance host settings (the SDK is not served).
package com.baidu.navisdk.framework.interfaces.pronavi;

public class ProNaviInterface {
    public static class CarConfig {
        private boolean iCar;

        public boolean isICar() { return iCar; }

        public void setICar(boolean iCar) { this.iCar = iCar; }
    }

    private final CarConfig carConfig = new CarConfig();
    private boolean cornerClipDisabled;

    public CarConfig getCarConfig() { return carConfig; }

    public boolean isCornerClipDisabled() { return cornerClipDisabled; }
}
