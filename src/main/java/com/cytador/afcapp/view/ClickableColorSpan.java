/*
 * Abstract clickable span that paints its text in the color given to the constructor, with no
 * underline and no shadow, leaving onClick to subclasses.
 */
package com.cytador.afcapp.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cytador.smartorder.R;

public abstract class ClickableColorSpan extends ClickableSpan implements View.OnClickListener {
    private int defaultColor = R.color.main_theme;


    private int color;

    /**
     * Expects a resolved color value rather than a resource id, because updateDrawState passes it
     * straight to TextPaint.setColor.
     */
    public ClickableColorSpan(int color){
        this.color = color;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false); // set to false to remove underline
        ds.clearShadowLayer();
    }

}
