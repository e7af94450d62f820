// Stand-in for the JVerification SDK's collect-control settings (a sign-in service, not rebuilt).
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    public final boolean mac;

    private JVerifyCollectControl(boolean mac) {
        this.mac = mac;
    }

    public static class Builder {
        private boolean mac = true;

        public Builder mac(boolean enable) {
            mac = enable;
            return this;
        }

        public JVerifyCollectControl build() {
            return new JVerifyCollectControl(mac);
        }
    }
}
