/*
 * Groups small platform helpers: a new LineBreakConfig builder, a typed Uri read from a Bundle,
 * and registration of a back callback on a dispatcher.
 */
package compat;

import backpress.BackCallback;

import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

public final class BundleCompat {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Reads the "uri" key with the class-checked getParcelable, which returns null when the key is
     * missing or does not hold a Uri.
     */
    public static Object getUri(Bundle bundle) {
        return bundle.getParcelable("uri", Uri.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback callback) {
        // overlay priority
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
