// Small working replacement for the LoopView wheel (not served): a simple wheel that keeps its items and
// the selected index; a tap moves to the next item.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends TextView {
    private final List<String> items = new ArrayList<>();
    private int selected;
    private int visibleCount = 7;
    private boolean loop = true;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setCurrentPosition(loop ? (selected + 1) % Math.max(1, items.size())
                : Math.min(selected + 1, items.size() - 1)));
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        setCurrentPosition(0);
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        selected = position;
        setText(items.get(position));
    }

    public int getSelectedItem() {
        return selected;
    }
}
