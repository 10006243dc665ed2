/*
 * Declares the Retrofit endpoints for signing in, signing up by code, sending codes and changing
 * the password. Each method POSTs its payload wrapped in BaseRequest to a path relative to the
 * client's base URL. Calls are lazy RxJava sources, so nothing is sent until a subscriber
 * subscribes. Every result except the password change comes back wrapped in BaseResponse.
 */
package ru.melrivel.app2.features.auth.data.service;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse;
import ru.melrivel.app2.features.auth.data.model.code.CodeSendRequestV6;
import ru.melrivel.app2.features.auth.data.model.code.CodeSendResponseV6;
import ru.melrivel.app2.features.auth.data.model.login.LoginRequest;
import ru.melrivel.app2.features.auth.data.model.login.LoginResponse;
import ru.melrivel.app2.features.auth.data.model.login.code.CodeLoginRequestV6;
import ru.melrivel.app2.features.auth.data.model.login.code.CodeLoginResponseV6;
import ru.melrivel.app2.features.auth.data.model.login.trylogin.TryLoginRequestV6;
import ru.melrivel.app2.features.auth.data.model.login.trylogin.TryLoginResponseV6;
import ru.melrivel.app2.features.auth.data.model.password.ChangePasswordV6;
import ru.melrivel.app2.features.auth.data.model.register.CodeRegisterRequestV6;
import ru.melrivel.app2.features.auth.data.model.register.CodeRegisterResponseV6;

public interface ApiV6AuthService {

    /**
     * Only this endpoint carries ApiXAuthorization(required = true). Completable only signals
     * success or error, so any response body is discarded.
     */
    @POST("password/change.json")
    @NotNull
    @ApiXAuthorization(required = true)
    Completable changePassword(@Body @NotNull BaseRequest<ChangePasswordV6> changePassword);

    /**
     * Submits a code received for an existing login and returns the confirmation result.
     */
    @POST("code/login.json")
    @NotNull
    Single<BaseResponse<CodeLoginResponseV6>> codeLogin(@Body @NotNull BaseRequest<CodeLoginRequestV6> codeLogin);

    /**
     * Same shape as codeLogin, but for a login that is being registered.
     */
    @POST("code/register.json")
    @NotNull
    Single<BaseResponse<CodeRegisterResponseV6>> codeRegister(@Body @NotNull BaseRequest<CodeRegisterRequestV6> codeRegister);

    /**
     * Asks the server to send a code; the returned Single fails on an HTTP or network error.
     */
    @POST("code/send.json")
    @NotNull
    Single<BaseResponse<CodeSendResponseV6>> codeSend(@Body @NotNull BaseRequest<CodeSendRequestV6> codeSend);

    @POST("login.json")
    @NotNull
    Single<BaseResponse<LoginResponse>> login(@Body @NotNull BaseRequest<LoginRequest> loginRequestBaseRequest);

    /**
     * Checks a login before any code or password is given.
     */
    @POST("login/try.json")
    @NotNull
    Single<BaseResponse<TryLoginResponseV6>> tryLogin(@Body @NotNull BaseRequest<TryLoginRequestV6> tryLoginRequestBaseRequest);

}
