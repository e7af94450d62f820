// Stand-in for the UnifyPay SDK's pay request (a billing service, not rebuilt).
package lib.pay.unify.core;

public class PayRequest {
    public String payChannel;
    public String payData;
}
