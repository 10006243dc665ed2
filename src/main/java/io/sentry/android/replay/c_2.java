/*
 * Declares one callback that receives a View and an isVisible flag.
 */
package io.sentry.android.replay;

import android.view.View;

public interface c_2 {
    void c(View view, boolean isVisible);
}
