/*
 * Attaches a FlaggedViewDelegate whose target state depends on bit 8 of availability.
 */
package app.view.helpers;

import android.view.View;

import v2.ViewListeners;

public final class ViewDelegateHelper {

    public static void attachDelegate(View view, int delegateTag, int availability) {
        // With availability 9, bit 8 is set, so targetState is 0; with availability 1, targetState
        // is delegateTag.
        boolean finalState = (availability & (1 << 3)) != 0;
        int flagMask = (1 << 0) | (1 << 1) | (1 << 2);
        int targetState = finalState ? 0 : delegateTag;

        ViewListeners.setListener(view, new FlaggedViewDelegate(view, flagMask, 1 << 3, targetState));
    }
}
