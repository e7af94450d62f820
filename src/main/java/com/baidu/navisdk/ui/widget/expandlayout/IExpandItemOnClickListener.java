/*
 * Callbacks for taps on top fixed, bottom fixed and dynamic items; DefaultImpls supplies a
 * top-item handler that always returns false.
 */
package com.baidu.navisdk.ui.widget.expandlayout;

import android.view.View;

public interface IExpandItemOnClickListener {
    public static final class DefaultImpls {
        public static boolean onClickTopFixedItem(IExpandItemOnClickListener listener, View view) {
            return false;
        }
    }

    void onClickBottomFixedItem(String str, View view);

    void onClickDynamicItem(String str, View view);

    boolean onClickTopFixedItem(View view);
}
