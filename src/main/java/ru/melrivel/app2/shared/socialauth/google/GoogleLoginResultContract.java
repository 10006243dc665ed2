/*
 * Reads a GoogleLoginResult from the result Intent's "auth_result" Parcelable extra, returning
 * null when the Intent itself is null.
 */
package ru.melrivel.app2.shared.socialauth.google;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract;

public final class GoogleLoginResultContract extends SocialAuthActivityResultContract<GoogleLoginResult> {
    @Override // ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
    @Nullable
    public GoogleLoginResult parseResult(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        // A missing extra yields null, but an extra of another Parcelable type makes this cast
        // throw ClassCastException.
        return (GoogleLoginResult) intent.getParcelableExtra("auth_result");
    }
}
