/*
 * Measures text as a single-line boring layout through BoringLayout.isBoring, which returns null
 * when the text needs a full layout.
 */
package app.text;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextMetrics {
    public static BoringLayout.Metrics measure(CharSequence text, TextPaint paint, TextDirectionHeuristic dirHeuristic) {
        return BoringLayout.isBoring(text, paint, dirHeuristic, true, null);
    }
}
