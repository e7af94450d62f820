/*
 * Adds a UserBean payload to BaseResult; getResult returns the same reference that setResult
 * stored.
 */
package com.cytador.afcapp.bean.result;

import com.cytador.afcapp.bean.UserBean;

public class LoginUserResult extends BaseResult {
    private UserBean result;

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }
}
