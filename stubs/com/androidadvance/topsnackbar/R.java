// Replacement for TopSnackbar (com.androidadvance.topsnackbar, served by no registry): the id of the snackbar's text view.
package com.androidadvance.topsnackbar;

import android.view.View;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int snackbar_text = View.generateViewId();
    }
}
