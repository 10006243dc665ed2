/*
 * Works out the content URI of an auth provider for the given SDK options. ProviderLookup, given
 * the PackageManager and the options, finds the provider info, and a URI is built only when that
 * provider reports version 2 or higher. Both fields are fixed once in the constructor.
 */
package app.auth.sso;

import passport.ProviderLookup;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.authsdk.YandexAuthOptions;

public final class SsoProviderUriResolver {

    @NonNull
    public final YandexAuthOptions options;

    @Nullable
    public final Uri providerUri;

    public SsoProviderUriResolver(@NonNull Application application, @NonNull YandexAuthOptions options) {
        this.options = options;

        ProviderLookup.ProviderInfo providerInfo = new ProviderLookup(application.getPackageManager(), options).find();
        // A missing provider, or one at version 1 or below, leaves providerUri null, so readers of
        // the field must handle null.
        if (providerInfo != null && providerInfo.version >= 2) {
            // The suffix from the lookup is appended to a fixed authority prefix to form the
            // provider URI.
            providerUri = Uri.parse("content://com.yandex.passport.authsdk.provider." + providerInfo.suffix);
        } else {
            providerUri = null;
        }
    }
}
