/*
 * Supplies SharedPreferences through a shared retry helper. The constructor builds a MasterKey and
 * keeps either the key or a Kotlin failure value if building throws. It then calls the helper once
 * with a fallback built from this provider. openPreferences forwards to the same helper.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import zaltafen.sdk.global.di.SharedPreferencesProvider;
import helper.AbstractScreenHelper;
import initializers.SecurePrefsLazyInit;
import initializers.SecurePrefsFallback;

public final class SecurePrefsProvider implements SharedPreferencesProvider {
    public final Context context;
    public final Object prefsResult;

    public SecurePrefsProvider(Context context) {
        this.context = context;

        Object result;
        // Catching every Throwable means a key-building error does not abort construction;
        // prefsResult then holds the failure instead of the key.
        try {
            MasterKey.Builder builder = new MasterKey.Builder(context);
            builder.b();
            result = builder.a();
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        this.prefsResult = result;
        AbstractScreenHelper.openPreferencesWithRetry(this, this.context, 0, new SecurePrefsFallback(this));
        kotlin.a_2.a(SecurePrefsLazyInit.INSTANCE);
    }

    @Override
    public SharedPreferences openPreferences(Context context, int mode, kotlin.jvm.functions.Function0 fallback) {
        return AbstractScreenHelper.openPreferencesWithRetry(this, context, mode, fallback);
    }
}
