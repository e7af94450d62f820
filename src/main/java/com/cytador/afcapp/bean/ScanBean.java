/*
 * Serializable holder of one result string, which is null until set.
 */
package com.cytador.afcapp.bean;

import java.io.Serializable;

public class ScanBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
