/*
 * Plain holder for login data: user id, token, device, app version and login state, all Strings
 * that are stored without any checks.
 */
package com.cytador.afcapp.bean;

public class LoginBean {

    /**
     * The id is kept as a String, so callers that need a number must convert it themselves.
     */
    private String userId;
    private String token;
    private String app_device;
    private String app_version;
    private String loginState;

    public String getApp_device() {
        return app_device;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getLoginState() {
        return loginState;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setApp_device(String app_device) {
        this.app_device = app_device;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
