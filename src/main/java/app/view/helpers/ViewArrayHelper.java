/*
 * Attaches a new ViewAccessDelegate to each given view, in order; with no views it does nothing.
 */
package app.view.helpers;

import android.view.View;

import v2.ViewListeners;

public final class ViewArrayHelper {

    public static void applyToViews(final View... views) {

        for (final View view : views) {
            ViewListeners.setListener(view, new ViewAccessDelegate(view));
        }
    }
}
