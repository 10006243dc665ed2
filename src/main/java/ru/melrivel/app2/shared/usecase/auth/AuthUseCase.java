/*
 * Declares the account operations: registration, password and social sign-in, one-time code
 * request and verification, and sign-out. Most calls take a request model and return a Single of a
 * versioned response envelope. Failures reach callers through the Rx error path. Password and
 * social sign-in both yield the same login response type, so one handler can serve both. Sign-out
 * returns only a completion signal.
 */
package ru.melrivel.app2.shared.usecase.auth;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.social.DataSberbankProfile;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VerifyCodeResponse;

public interface AuthUseCase {

    @NotNull
    Single<ApiV4BaseResponse<ApiV4RegisterResponse>> register(@NotNull ApiV4RegisterRequest registerRequest);

    @NotNull
    Single<ApiV4BaseResponse<ApiV4LoginResponse>> login(@NotNull ApiV4LoginRequest loginRequest);

    /**
     * Shares the login response type with login, so code that stores a session after sign-in can
     * treat both paths alike.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4LoginResponse>> socialLogin(@NotNull ApiV4SocialLoginRequest loginRequest);

    /**
     * Takes the code, state and redirect URI from an authorization redirect. It returns the
     * profile model directly, with no response envelope around it.
     */
    @NotNull
    Single<DataSberbankProfile> loadSberbankProfile(@NotNull String code, @NotNull String state, @NotNull String redirectUri);

    /**
     * The envelope carries Unit, so a caller learns only success or failure from it, and no
     * payload.
     */
    @NotNull
    Single<ApiV4BaseResponse<Unit>> requestCode(@NotNull ApiV4RequestCodeRequest registerRequest);

    /**
     * Verification has its own response model, unlike requestCode, whose envelope is empty.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>> verifyCode(@NotNull ApiV4VerifyCodeRequest verifyRequest);

    /**
     * A Completable emits no value, so callers react only to completion or to an error.
     */
    @NotNull
    Completable logout();
}
