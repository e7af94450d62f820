/*
 * Request parameters mobile, password and regCode, all null until set. fastjson sends them under
 * those getter names as JSON keys. FindPwdParam reuses this class without adding anything.
 */
package com.cytador.afcapp.bean.param;

import java.io.Serializable;

public class UserRegisterParam extends BaseQuery implements Serializable {
    private String mobile;
    private String password;
    private String regCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }
}
