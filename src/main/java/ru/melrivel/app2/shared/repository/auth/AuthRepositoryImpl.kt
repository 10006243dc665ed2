package ru.melrivel.app2.shared.repository.auth

import ru.melrivel.app2.shared.repository.auth.AuthRepository
import io.reactivex.Single
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SberbankCodeRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse

class AuthRepositoryImpl(private val api: ApiV4Service) : AuthRepository {

    override fun logout(): Single<ApiV4BaseResponse<ApiV4LogoutResponse>> {
        // Logout sends an empty placeholder object as its request body.
        return api.logout(ApiV4BaseRequest(Any()))
    }

    /**
     * The code and redirect URL are wrapped with a fixed client value, and only the inner response
     * of the result is returned.
     */
    override fun loadSberbankProfile(code: String, redirectUrl: String): Single<ProfileResponse> {
        return api.getSberbankProfile(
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
        return api.loginWithSocial(ApiV4BaseRequest(request))
    }
}
