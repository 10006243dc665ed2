/*
 * Passes authentication calls straight to ApiV4CloudService and returns its RxJava Singles. Each
 * request payload is wrapped in ApiV4BaseRequest before it is sent. Every method except the
 * Sberbank one hands back the server's ApiV4BaseResponse envelope untouched. The class holds no
 * state besides the service, so its methods can be called in any order.
 */
package ru.melrivel.app2.shared.repository.auth

import ru.melrivel.app2.shared.repository.auth.AuthRepository
import io.reactivex.Single
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.apimodel.sociallogin.YandexUserDataResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4LoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4RegisterRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4RequestCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.code.ApiV4VerifyCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4RegisterResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SberbankProfileResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VerifyCodeResponse
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SberbankCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse

class AuthRepositoryImpl(private val api: ApiV4CloudService) : AuthRepository {

    /**
     * Register, login, requestCode, verifyCode and socialLogin all follow one pattern: wrap the
     * payload, forward it, and return the Single without mapping, so the response envelope and any
     * error reach the caller as the service produces them.
     */
    override fun register(apiV4RegisterRequest: ApiV4RegisterRequest): Single<ApiV4BaseResponse<ApiV4RegisterResponse>> =
        api.register(ApiV4BaseRequest(apiV4RegisterRequest))

    override fun login(apiV4LoginRequest: ApiV4LoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>> =
        api.login(ApiV4BaseRequest(apiV4LoginRequest))

    override fun requestCode(apiV4RequestCodeRequest: ApiV4RequestCodeRequest): Single<ApiV4BaseResponse<Unit>> =
        api.requestCode(ApiV4BaseRequest(apiV4RequestCodeRequest))

    override fun verifyCode(apiV4VerifyCodeRequest: ApiV4VerifyCodeRequest): Single<ApiV4BaseResponse<ApiV4VerifyCodeResponse>> =
        api.verifyCode(ApiV4BaseRequest(apiV4VerifyCodeRequest))

    /** The token comes with its "OAuth " prefix (SocialNetManager adds it) and is sent as is. */
    override fun getUserDataYandex(token: String): Single<YandexUserDataResponse> =
        api.getAuthDataYandex(authorization = token)

    /**
     * Logout carries no data of its own, so a bare Any() fills the envelope's payload slot.
     */
    override fun logout(): Single<ApiV4BaseResponse<ApiV4LogoutResponse>> {
        return api.logout(ApiV4BaseRequest(Any()))
    }

    /**
     * Builds ApiV4SberbankCodeRequest from the code and redirect URL, then map { it.response }
     * strips the envelope so the caller gets the profile itself; a failed call skips the map and
     * arrives as the Single's error.
     */
    override fun loadSberbankProfile(code: String, redirectUrl: String, clientId: String): Single<ApiV4SberbankProfileResponse> {
        return api.loadSberbankProfile(
            ApiV4BaseRequest(
                ApiV4SberbankCodeRequest(
                    code,
                    redirectUrl,
                    "<sberbank-secret>"
                )
            )
        ).map { it.response }
    }

    override fun socialLogin(request: ApiV4SocialLoginRequest): Single<ApiV4BaseResponse<ApiV4LoginResponse>> {
        return api.socialLogin(ApiV4BaseRequest(request))
    }
}
