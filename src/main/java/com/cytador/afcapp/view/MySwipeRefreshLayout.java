/*
 * Pull-to-refresh layout with two changes. It doesn't take over mostly sideways drags, and it can
 * judge "scrolled to top" from an AbsListView given through setViewGroup. canChildScrollUp decides
 * whether a downward pull scrolls the list or starts a refresh. onInterceptTouchEvent remembers
 * the x of each press and hands sideways moves to the children.
 */
package com.cytador.afcapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * slop变量这个只能在拥有该对象的时候才调用，即这个变量只能在实例化之后才能调用。
     */
    private int touchSlop;
    /**
     * 存储按下时的x坐标
     */
    private float lastTouchX;
    /**
     * Stays null until setViewGroup is called. Only an AbsListView here changes the scroll-up
     * check.
     */
    private View scrollableView;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();// ViewConfiguration可获取视图配置信息的相关属性
    }

    @Override
    public boolean canChildScrollUp() {
        // Any other view, or none at all, falls back to SwipeRefreshLayout's own check.
        if (scrollableView == null || !(scrollableView instanceof AbsListView)) {
            return super.canChildScrollUp();
        }

        // 列表第一项不在顶部时，视为列表还能向上滚动
        AbsListView mAbsListView = (AbsListView) scrollableView;
        // For example, with first visible position 0, the first child's top at 0 and paddingTop 8,
        // 0 < 8 holds, so the list still scrolls up and refresh waits. An empty list counts as at
        // the top.
        return mAbsListView.getChildCount() > 0 && (mAbsListView.getFirstVisiblePosition() > 0 || mAbsListView.getChildAt(0).getTop() < mAbsListView.getPaddingTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float xDiff = Math.abs(x - lastTouchX);

                // 增加10表示左右滑动的容差距离,若左右滑动的距离大于此容差距离，则禁止下拉刷新
                if (xDiff > touchSlop + 10) {
                    // Returning false leaves the gesture to the child. For example, with a slop of
                    // 24, horizontal travel of more than 34 px from the press keeps refresh from
                    // starting.
                    return false;
                }

                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setViewGroup(View scrollableView) {
        this.scrollableView = scrollableView;
    }
}
