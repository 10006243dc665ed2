/*
 * Reads a YandexLoginResult from the result Intent's "auth_result" Parcelable extra, returning
 * null for a null Intent or a missing extra.
 */
package ru.melrivel.app2.shared.socialauth.yandex;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract;

public final class YandexLoginResultContract extends SocialAuthActivityResultContract<YandexLoginResult> {
    @Override // ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
    @Nullable
    public YandexLoginResult parseResult(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        // Another Parcelable type stored under that key makes this cast throw.
        return (YandexLoginResult) intent.getParcelableExtra("auth_result");
    }
}
