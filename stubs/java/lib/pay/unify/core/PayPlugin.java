// Stand-in for the UnifyPay SDK (a billing service, not rebuilt). It keeps the last request and answers
// unpaid: no payment is ever made here, so the order stays unpaid on the server.
package lib.pay.unify.core;

import android.content.Context;

public class PayPlugin {
    public static final String RESULT_UNPAID = "unpaid";
    private static PayPlugin instance;
    private PayRequest lastRequest;

    public static synchronized PayPlugin getInstance(Context context) {
        if (instance == null) instance = new PayPlugin();
        return instance;
    }

    public String sendPayRequest(PayRequest request) {
        lastRequest = request;
        return RESULT_UNPAID;
    }

    public PayRequest getLastRequest() {
        return lastRequest;
    }
}
