/*
 * Draws two drawables stacked in the same bounds and recolors the lower one: draw paints the
 * bottom layer, floods it with overlayColor using SRC_IN, then paints the top layer unchanged over
 * it.
 */
package app.cluster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import resources.DrawableResources;

public final class LayeredDrawable extends Drawable {
    public final Drawable bottomDrawable;
    public final Drawable topDrawable;
    public int overlayColor = -1;

    public LayeredDrawable(Context context) {
        Drawable bottom = DrawableResources.Loader.getDrawable(context, 2131230962);
        Drawable top = DrawableResources.Loader.getDrawable(context, 2131230963);
        this.bottomDrawable = bottom;
        this.topDrawable = top;
    }
    @Override
    public final void draw(Canvas canvas) {
        bottomDrawable.draw(canvas);
        // SRC_IN keeps the canvas's existing alpha, so every pixel already drawn within the clip
        // takes overlayColor; in ClusterIconFactory.createIcon that is only the bottom layer,
        // since the bitmap starts transparent and a view's background is drawn before its
        // children.
        canvas.drawColor(this.overlayColor, PorterDuff.Mode.SRC_IN);
        topDrawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return bottomDrawable.getPadding(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        bottomDrawable.setBounds(left, top, right, bottom);
        topDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect rect) {
        bottomDrawable.setBounds(rect);
        topDrawable.setBounds(rect);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
