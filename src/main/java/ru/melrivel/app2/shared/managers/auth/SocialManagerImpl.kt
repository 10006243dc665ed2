package ru.melrivel.app2.shared.managers.auth

import io.reactivex.Single
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest

/**
 * Turns what a social network returned into the v4 social login request (the network's token,
 * its type name and the profile fields it gave).
 */
class SocialManagerImpl : SocialManager {

    override fun socialAuth(newSocialInfo: SocialLoginInfo): Single<ApiV4SocialLoginRequest> =
        Single.fromCallable {
            with(newSocialInfo) {
                ApiV4SocialLoginRequest(accessToken, type.type, name, lastName, middleName, birthday, email, phone)
            }
        }
}
