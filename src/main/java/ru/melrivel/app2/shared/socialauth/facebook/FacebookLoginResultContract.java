/*
 * Turns the Intent returned by a login activity into a FacebookLoginResult, read as a Serializable
 * extra under the "auth_result" key.
 */
package ru.melrivel.app2.shared.socialauth.facebook;

import android.content.Intent;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract;

public final class FacebookLoginResultContract extends SocialAuthActivityResultContract<FacebookLoginResult> {
    @Override // ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
    @Nullable
    public FacebookLoginResult parseResult(@Nullable Intent intent) {
        Serializable serializable;
        if (intent == null) {
            serializable = null;
        } else {
            serializable = intent.getSerializableExtra("auth_result");
        }
        // The instanceof check gives null for a null Intent, a missing extra, or an extra of
        // another type, so no cast can throw here.
        if (serializable instanceof FacebookLoginResult) {
            return (FacebookLoginResult) serializable;
        }
        return null;
    }
}
