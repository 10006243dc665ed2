/*
 * Turns social login info into an RxJava Single of a v4 social login request.
 */
package ru.melrivel.app2.shared.managers.auth;

import io.reactivex.Single;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.auth.SocialLoginInfo;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest;

public interface SocialManager {
    /**
     * May throw NoSuchAlgorithmException synchronously, before any Single exists.
     */
    @NotNull
    Single<ApiV4SocialLoginRequest> socialAuth(@NotNull SocialLoginInfo newSocialInfo) throws NoSuchAlgorithmException;
}
