/*
 * Describes authentication as RxJava streams: registration, requesting and verifying a one-time
 * code, password and social login, logout, and fetching a Sberbank profile by code. Most calls
 * emit the server reply wrapped in ApiV4BaseResponse. Logout only signals completion, and the
 * profile call emits the profile response directly.
 */
package ru.melrivel.app2.shared.auth

import io.reactivex.Completable
import io.reactivex.Single

import ru.melrivel.app2.components.network.model.v4.request.ApiV4LoginRequest
import ru.melrivel.app2.components.network.model.v4.request.ApiV4RegisterRequest
import ru.melrivel.app2.components.network.model.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.model.v4.request.code.ApiV4RequestCodeRequest
import ru.melrivel.app2.components.network.model.v4.request.code.ApiV4VerifyCodeRequest
import ru.melrivel.app2.components.network.model.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.model.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse
import ru.melrivel.app2.components.network.model.v4.response.ApiV4VerifyCodeResponse

interface AuthUseCase {

    fun register(request: ApiV4RegisterRequest): Single<ApiV4BaseResponse<ApiV4RegisterResponse>>

    fun verifyCode(request: ApiV4VerifyCodeRequest): Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>>

    /**
     * The Unit payload means a subscriber learns only success or failure plus whatever the base
     * wrapper carries.
     */
    fun requestCode(request: ApiV4RequestCodeRequest): Single<ApiV4BaseResponse<Unit>>

    fun login(request: ApiV4LoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>>

    /**
     * Emits no value, only completion or an error.
     */
    fun logout(): Completable

    fun socialLogin(request: ApiV4SocialLoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>>

    fun loadSberbankProfile(code: String): Single<ApiV4SberbankProfileResponse>
}
