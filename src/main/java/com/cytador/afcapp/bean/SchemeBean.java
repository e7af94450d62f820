/*
 * Holds a single juptopage String behind one getter and one setter.
 */
package com.cytador.afcapp.bean;

//scheme
public class SchemeBean {

    private String juptopage;

    public String getJuptopage() {
        return juptopage;
    }

    public void setJuptopage(String juptopage) {
        this.juptopage = juptopage;
    }
}
