/*
 * Supplies SharedPreferences and also serves as a repository dependency. The constructor builds a
 * MasterKey and keeps either the key or a Kotlin failure value if building throws. It then opens
 * preferences through the shared retry helper, with a fallback built from this provider, and
 * stores the result along with a lazy holder. openPreferences forwards to the same helper.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import zaltafen.sdk.global.di.SharedPreferencesProvider;
import repository.RepositoryDependency;
import helper.AbstractScreenHelper;
import initializers.DependentPrefsLazyInit;
import initializers.DependentPrefsFallback;

import app.lazy.holder.LazyHolder;

public final class SecurePrefsDependentProvider implements SharedPreferencesProvider, RepositoryDependency {
    public final Context context;
    public final Object prefsResult;
    public final LazyHolder scope;
    public final SharedPreferences preferences;

    public SecurePrefsDependentProvider(Context context, SecurePrefsProvider securePrefsProvider) {
        this.context = context;

        Object result;
        // Any Throwable from key building is caught and kept as a failure value, so construction
        // continues and prefsResult holds either the key or that failure.
        try {
            MasterKey.Builder builder = new MasterKey.Builder(context);
            builder.b();
            result = builder.a();
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        this.prefsResult = result;
        SharedPreferences prefs = AbstractScreenHelper.openPreferencesWithRetry(this, this.context, 0, new DependentPrefsFallback(this));
        this.preferences = prefs;
        this.scope = kotlin.a_2.a(DependentPrefsLazyInit.INSTANCE);
    }

    @Override
    public SharedPreferences openPreferences(Context context, int mode, kotlin.jvm.functions.Function0 fallback) {
        return AbstractScreenHelper.openPreferencesWithRetry(this, context, mode, fallback);
    }
}
