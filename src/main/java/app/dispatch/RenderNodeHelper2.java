/*
 * Static setters for RenderNode scale, pivot and spot shadow color, and for the tappable-element
 * insets on a WindowInsets builder.
 */
package app.dispatch;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeHelper2 {

    public static void setScaleX(RenderNode renderNode, float scale) {
        // A scale of 1 leaves width unchanged, and scaling happens around the node's pivot.
        renderNode.setScaleX(scale);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        // The pivot is in the node's own pixel coordinates.
        renderNode.setPivotY(pivotY);
    }
}
