/*
 * Static wrappers that build a boring text layout, read a messenger extra from an intent and set
 * the line break configuration of a static layout builder.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class LayoutHelper {
    /**
     * The parameters run in a different order than the constructor's. Here value is the outer
     * width and width is the ellipsized width, and fallbackLineSpacing moves to the end of the
     * call.
     */
    public static BoringLayout createBoringLayout(CharSequence source, TextPaint target, int value, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics truncationMetrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int width) {
        return new BoringLayout(source, target, value, align, spacingMult, spacingAdd, truncationMetrics, includePad, ellipsize, width, fallbackLineSpacing);
    }

    public static Object getParcelableMessenger(Intent intent) {
        // The typed lookup returns null when the extra is absent.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder target, LineBreakConfig config) {
        target.setLineBreakConfig(config);
    }
}
