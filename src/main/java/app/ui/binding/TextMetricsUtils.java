/*
 * Static helpers that convert dp to pixels and build a grapheme cluster segment finder for a text
 * and paint.
 */
package app.ui.binding;

import android.text.GraphemeClusterSegmentFinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.compose.ui.text.platform.AndroidTextPaint;

public final class TextMetricsUtils {
    public static float dpToPx(float f, DisplayMetrics displayMetrics) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is f times the display density; 8
        // dp at density 2.0 gives 16 px.
        return TypedValue.applyDimension(1, f, displayMetrics);
    }
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text,
                                                                                  AndroidTextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }
}
