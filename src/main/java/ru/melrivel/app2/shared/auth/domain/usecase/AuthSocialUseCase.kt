/*
 * Performs a social-network login: it copies the network token and profile fields from
 * DataAuthSocial into a v4 request and sends it through AuthRepository. The reply is mapped into a
 * SocialAuthResponse that holds both tokens and the new-registration flag.
 */
package ru.melrivel.app2.shared.auth.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import socialauth.SocialAuthResponse
import token.convertTokenV3

class AuthSocialUseCase(
    private val repository: AuthRepository,
) {
    /**
     * A null userName is sent as an empty first name, and the other profile fields are copied
     * unchanged.
     */
    operator fun invoke(data: DataAuthSocial): Single<SocialAuthResponse> =
        repository
            .socialLogin(
                ApiV4SocialLoginRequest(
                    token = data.accessToken,
                    type = data.networkName,
                    firstname = data.userName ?: "",
                    lastname = data.userLastName,
                    surname = data.userMiddleName,
                    birthDate = data.userBirthday,
                    email = data.email,
                    phone = data.phone,
                ),
            ).map { baseResponse ->
                val loginResponse = baseResponse.response as ApiV4LoginResponse
                // The response body is cast to ApiV4LoginResponse, so any other body type fails
                // the Single with a ClassCastException. A missing isNewRegistration counts as
                // false.
                SocialAuthResponse(
                    authToken4 = loginResponse.tokenV4,
                    authToken3 = convertTokenV3(loginResponse.tokenV3),
                    isNewRegistration = loginResponse.isNewRegistration ?: false,
                )
            }
}
