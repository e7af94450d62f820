/*
 * Mutable holder of a panel text and a DO or STOP mode. The mode starts as STOP, and the text is
 * null until set.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

public final class PanelState {

    private String text;

    private PanelMode mode = PanelMode.STOP;

    public enum PanelMode{
        DO, STOP,
    }

    public String getText() {
        return text;
    }

    public PanelMode getMode() {
        return mode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMode(PanelMode mode) {
        this.mode = mode;
    }
}
