/*
 * Static wrappers that create a hardware renderer, clear a notification manager's delegate and set
 * a render node's pivot and position. They also set the mandatory system gesture insets on a
 * window insets builder.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.graphics.HardwareRenderer;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeHelper {
    public static HardwareRenderer newHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static void clearNotificationDelegate(NotificationManager target) {
        target.setNotificationDelegate(null);
    }

    public static void applyPivotX(RenderNode target, float value) {
        target.setPivotX(value);
    }

    public static void applyPosition(RenderNode target, int left, int top, int right, int bottom) {
        target.setPosition(left, top, right, bottom);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
