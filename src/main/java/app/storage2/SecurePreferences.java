/*
 * Preferences storage backed by encrypted SharedPreferences. Construction first tries to build a
 * master key, keeping either the key or a failure object. It then creates the preferences through
 * an EncryptedPreferencesFactory bound to this instance. getPreferences lets callers create
 * further preferences through the same helper.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import base.LazyHolder;

import functions.Function0;

import helper.AbstractScreenHelper;

import kotlin.ResultKt;

import prefs.PreferencesStorage;

import searchindex.SearchIndex;

import securestorage.DefaultPreferencesProvider;
import securestorage.EncryptedPreferencesFactory;

public final class SecurePreferences implements PreferencesStorage, SearchIndex {

    public final Context context;
    /**
     * Typed Object because it holds either the built key or the value from ResultKt.createFailure.
     */
    public final Object masterKey;
    public final SharedPreferences prefs;
    public final LazyHolder lazyPrefs;

    public SecurePreferences(Context context) {
        this.context = context;

        // Keeps the failure as the result instead of throwing when the key cannot be created.
        Object result;
        try {
            MasterKey.Builder builder = new MasterKey.Builder(context);
            builder.b();
            result = builder.a();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Assigned before prefs is created, so it is already set when this instance is passed to
        // EncryptedPreferencesFactory on the next line.
        masterKey = result;

        // Created eagerly with mode 0, so construction does the encrypted-preferences setup
        // immediately.
        prefs = AbstractScreenHelper.createPreferences(this, this.context, 0, new EncryptedPreferencesFactory(this));
        lazyPrefs = kotlin.a_2.a(DefaultPreferencesProvider.INSTANCE);
    }

    @Override
    public final SharedPreferences getPreferences(Context context, int mode, Function0 factory) {
        // Passes the caller's context, mode and factory through unchanged.
        return AbstractScreenHelper.createPreferences(this, context, mode, factory);
    }
}
