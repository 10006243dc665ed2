/*
 * Static wrappers: reading a color space's minimum, finding or creating notification channels by
 * fixed IDs, clipping a canvas outside a rectangle, turning off a view's default focus highlight
 * and making a NumberPicker focusable.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

public final class ViewCompatHelper {

    public static float minValue(ColorSpace colorSpace) {
        // Reads component 0 only, so for a multi-component space this is the first component's
        // minimum.
        float min = colorSpace.getMinValue(0);
        return min;
    }

    public static NotificationChannel findAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null until a channel with this ID has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        // Default importance: notifications make sound but do not pop up on screen.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void warmUpView() {
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing lands only outside it
        // until the canvas is restored.
        canvas.clipOutRect(rect);
    }

    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void setPickerFocusable(NumberPicker picker) {
        // FOCUSABLE is the explicit focusable state, not the automatic one.
        picker.setFocusable(View.FOCUSABLE);
    }

    public static void warmUpPicker() {
    }
}
