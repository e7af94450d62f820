/*
 * Declares one no-argument callback for implementers to be told of a dynamic layout change.
 */
package com.baidu.navisdk.ui.widget.expandlayout;

public interface IExpandLayoutChangeListener {
    void onDynamicLayoutChange();
}
