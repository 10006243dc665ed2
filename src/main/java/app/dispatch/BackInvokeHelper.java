/*
 * Stateless static wrappers over three platform calls: building package info flags, creating an
 * editor bounds builder and registering a back callback.
 */
package app.dispatch;

import android.content.pm.PackageManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokeHelper {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        // Zero requests no optional package information flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher target, OnBackInvokedCallback callback) {
        // Registers the callback at priority 0, the platform's default priority.
        target.registerOnBackInvokedCallback(0, callback);
    }
}
