/*
 * A reply whose result payload is a LoginBean, alongside the inherited code and message.
 */
package com.cytador.afcapp.bean.result;

import java.io.Serializable;

public class LoginResult extends BaseResult implements Serializable {
    private LoginBean result;

    public LoginBean getResult() {
        return result;
    }

    public void setResult(LoginBean result) {
        this.result = result;
    }
}
