/*
 * Declares the network calls behind sign-in: registration, login, social login, logout, a code
 * request and verification pair, and two provider profile lookups. Each call returns an RxJava
 * Single. Most results come wrapped in ApiV4BaseResponse, but loadSberbankProfile and
 * getUserDataYandex return their response types unwrapped.
 */
package ru.melrivel.app2.shared.repository.auth;

import io.reactivex.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.sociallogin.YandexUserDataResponse;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VerifyCodeResponse;

public interface AuthRepository {
    @NotNull
    Single<ApiV4BaseResponse<ApiV4RegisterResponse>> register(@NotNull ApiV4RegisterRequest apiV4RegisterRequest);

    @NotNull
    Single<ApiV4BaseResponse<ApiV4LoginResponse>> login(@NotNull ApiV4LoginRequest apiV4LoginRequest);

    /**
     * Takes no argument, so the session being ended is not identified through this call.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4LogoutResponse>> logout();

    /**
     * Yields the same ApiV4LoginResponse payload as login, so one consumer can handle both login
     * paths.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4LoginResponse>> socialLogin(@NotNull ApiV4SocialLoginRequest apiV4SocialLoginRequest);

    /**
     * Takes three plain strings instead of a request model and returns its response without the
     * ApiV4BaseResponse envelope.
     */
    @NotNull
    Single<ApiV4SberbankProfileResponse> loadSberbankProfile(@NotNull String code, @NotNull String redirectUri, @NotNull String clientId);

    /**
     * The payload is Unit, so only the envelope carries information, while verifyCode returns an
     * ApiV4VerifyCodeResponse.
     */
    @NotNull
    Single<ApiV4BaseResponse<Unit>> requestCode(@NotNull ApiV4RequestCodeRequest apiV4RequestCodeRequest);

    @NotNull
    Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>> verifyCode(@NotNull ApiV4VerifyCodeRequest apiV4VerifyCodeRequest);

    /**
     * Takes a bare token string, and the response arrives unwrapped, as with loadSberbankProfile.
     */
    @NotNull
    Single<YandexUserDataResponse> getUserDataYandex(@NotNull String token);
}
