/*
 * Serializable holder for a payment result: a completion flag plus order id and type, trade
 * number, pay time, channel, message type and QR code text.
 */
package com.cytador.afcapp.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * Defaults to false, and getPayComplete and isPayComplete both return this same field.
     */
    private boolean payComplete;
    private String orderId;
    private String orderType;
    private String tradeNo;
    /**
     * The time is kept as raw text; nothing here parses or checks its format.
     */
    private String payTime;
    private String payChannel;
    private String msgType;
    /**
     * QR content is held as a plain String; nothing here renders or validates it.
     */
    private String qrCode;
    public boolean getPayComplete() {
        return payComplete;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public boolean isPayComplete() {
        return payComplete;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayComplete(boolean payComplete) {
        this.payComplete = payComplete;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
