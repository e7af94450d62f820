/*
 * Three callbacks, each given a BNExpandConstraintLayout.State: on animation start for a status
 * change, on fling, and on the status change.
 */
package com.baidu.navisdk.ui.widget.expandlayout;

public interface IExpandLayoutStatusCallback {
    void onAnimStart4StatusChange(BNExpandConstraintLayout.State state);

    void onFlingStatusChange(BNExpandConstraintLayout.State state);

    void onStatusChange(BNExpandConstraintLayout.State state);
}
