/*
 * Reads an OkLoginResult from the result Intent's "auth_result" Parcelable extra, returning null
 * for a null Intent or a missing extra.
 */
package ru.melrivel.app2.shared.socialauth.ok;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract;

public final class OkLoginResultContract extends SocialAuthActivityResultContract<OkLoginResult> {
    @Override // ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
    @Nullable
    public OkLoginResult parseResult(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        // Another Parcelable type stored under that key makes this cast throw.
        return (OkLoginResult) intent.getParcelableExtra("auth_result");
    }
}
