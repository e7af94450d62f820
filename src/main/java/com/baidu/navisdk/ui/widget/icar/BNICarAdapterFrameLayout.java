/*
 * Frame layout that clips its children's drawing to a rectangle with rounded top corners. This
 * happens only when the ICar flag is set and the navigation interface does not report corner
 * clipping as disabled. The constructor reads the initial ICar flag from the car configuration.
 * onSizeChanged rebuilds the clip path for the new size while the flag is set, and dispatchDraw
 * applies that path before the children draw.
 */
package com.baidu.navisdk.ui.widget.icar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.interfaces.ServiceManager;
import com.baidu.navisdk.framework.interfaces.pronavi.ProNaviInterface;
import com.baidu.navisdk.util.jar.JarUtils;

public final class BNICarAdapterFrameLayout extends FrameLayout {
    private boolean isICar;
    /**
     * Fetched once at construction and may be null; each use inside this class checks for null
     * first.
     */
    private final ProNaviInterface naviInterface = ServiceManager.getInstance().getProNaviInterface();
    private final Path path = new Path();
    private float[] radii;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (this.isICar) {
            ProNaviInterface naviInterface = this.naviInterface;
            if (naviInterface != null && !naviInterface.isCornerClipDisabled() && canvas != null) {
                // The path spans from 0,0 to the width and height seen in the last onSizeChanged
                // call made while isICar was true.
                canvas.clipPath(this.path);
            }
        }
        super.dispatchDraw(canvas);
    }

    public final ProNaviInterface getNaviInterface() {
        return this.naviInterface;
    }

    public final boolean isICar() {
        return this.isICar;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.isICar) {
            // getDimension returns pixels; the same value serves as both the x and y radius. At 3x
            // density, 10dp gives 30px, so the array holds (30,30) for top-left, (30,30) for
            // top-right and (0,0) for each bottom corner.
            float dimension = JarUtils.getResources().getDimension(R.dimen.navi_dimens_10dp);
            // Only the top-left and top-right corners are rounded.
            this.radii = new float[]{dimension, dimension, dimension, dimension, 0.0f, 0.0f, 0.0f, 0.0f};
            // reset drops the rectangle from the previous size, so the path holds only one rounded
            // rectangle.
            this.path.reset();
            Path path = this.path;
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float[] radii = this.radii;
            path.addRoundRect(rectF, radii, Path.Direction.CW);
        }
    }

    public final void setICar(boolean isICar) {
        this.isICar = isICar;
    }

    public BNICarAdapterFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ProNaviInterface naviInterface = this.naviInterface;
        if (naviInterface != null) {
            // This is only the starting value; a null interface leaves the flag at its default of
            // false.
            this.isICar = naviInterface.getCarConfig().isICar();
        }
    }

    public BNICarAdapterFrameLayout(Context context) {
        this(context, null, 0);
    }

    public BNICarAdapterFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
