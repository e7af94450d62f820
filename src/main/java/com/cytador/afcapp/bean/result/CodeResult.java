/*
 * A reply whose result payload is a single string, alongside the inherited code and message.
 */
package com.cytador.afcapp.bean.result;

import java.io.Serializable;

public class CodeResult extends BaseResult implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
