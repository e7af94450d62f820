/*
 * Serializable holder for four strings (loginState, token, userId, psw), each read and written
 * through its own getter and setter and null until set. Being Serializable lets it travel in an
 * Intent extra or a Bundle.
 */
package com.cytador.afcapp.bean;

import java.io.Serializable;

public class JSUserBean implements Serializable {
    private String loginState;
    private String token;
    private String userId;
    private String psw;

    public String getLoginState() {
        return loginState;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
