package com.baidu.navisdk.ui.widget.expandlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A panel that can be dragged between collapsed, half and full height; the callbacks report its state. */
public class BNExpandConstraintLayout extends ConstraintLayout {
    public enum State {
        COLLAPSED, HALF, EXPANDED
    }

    public BNExpandConstraintLayout(Context context) {
        super(context);
    }

    public BNExpandConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
