// Stand-in for the JPush SDK's collect-control settings (a push service, not rebuilt).
package cn.jpush.android.data;

public class JPushCollectControl {
    public final boolean mac;

    private JPushCollectControl(boolean mac) {
        this.mac = mac;
    }

    public static class Builder {
        private boolean mac = true;

        public Builder mac(boolean enable) {
            mac = enable;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(mac);
        }
    }
}
