/*
 * Makes ClickableSpan links in a TextView respond to taps, highlighting the pressed link.
 * ACTION_DOWN finds the character under the finger, stores the ClickableSpans there and marks the
 * first one with a selection and a background span. ACTION_UP clicks that span and clears the
 * highlight, and other actions clear it without clicking. The spans and highlight live in fields
 * between events, so UP relies on the DOWN before it. Every event is then handed to Touch for
 * scrolling.
 */
package com.cytador.afcapp.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cytador.afcapp.application.MyApplication;
import com.cytador.smartorder.R;

public class ClickableLinkMovementMethod extends BaseMovementMethod {
    public final String TAG = ClickableLinkMovementMethod.class.getSimpleName();
    private int normalBgColor;
    private int highlightColor;
    //为false时表示按下的位置是超链接
    private boolean enabled = true;
    private ClickableSpan[] clickableSpans;
    /**
     * The highlight added on ACTION_DOWN, kept so a later event can remove exactly this span from
     * the buffer.
     */
    private BackgroundColorSpan pressedSpan;

    public ClickableLinkMovementMethod() {
        normalBgColor = MyApplication.instance.getResources().getColor(android.R.color.transparent);
        highlightColor = MyApplication.instance.getResources().getColor(R.color.white);//表示高亮背景色
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Turns the view-relative touch point into layout coordinates by subtracting
                // padding and adding scroll. For example, x 120 with 20 px left padding and
                // scrollX 0 gives 100.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                //获取点击处的超链接
                clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
                if (clickableSpans.length > 0) {
                    //标记按下的是超链接，并高亮该链接
                    setEnabled(false);
                    Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0])
                            , buffer.getSpanEnd(clickableSpans[0]));
                    // The background span covers the same range as the selection, so only the
                    // pressed link's text is highlighted.
                    pressedSpan = new BackgroundColorSpan(highlightColor);
                    buffer.setSpan(pressedSpan, buffer.getSpanStart(clickableSpans[0])
                            , buffer.getSpanEnd(clickableSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    setEnabled(true);
                    widget.setBackgroundColor(normalBgColor);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Uses the spans stored by the preceding ACTION_DOWN, and only the first span at
                // that offset is clicked.
                if (clickableSpans.length > 0) {
                    clickableSpans[0].onClick(widget);
                    if (pressedSpan != null) {
                        buffer.removeSpan(pressedSpan);
                    }
                }
                Selection.removeSelection(buffer);
            }
            widget.setBackgroundResource(R.color.transparent);
            break;

            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default: {
                // Any other action, for example ACTION_CANCEL, removes the highlight without
                // clicking, then falls through to reset the background.
                if (pressedSpan != null) {
                    buffer.removeSpan(pressedSpan);
                }
            }
            widget.setBackgroundResource(R.color.transparent);
        }

        // Every action, link taps included, also goes to Touch, so the text can still be scrolled
        // by dragging.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
