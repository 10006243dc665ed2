/*
 * Turns a social login result into an ApiV4SocialLoginRequest wrapped in an RxJava Single,
 * choosing the conversion by provider type. VK, Google, OK/Facebook and Sberbank run local
 * callables through Single.fromCallable, so the work waits for subscription and thrown exceptions
 * arrive as onError. Mail.ru and Yandex first load user data through repositories and then map it.
 */
package ru.melrivel.app2.shared.managers.auth

import socialcallables.GoogleSocialLoginCallable
import socialcallables.OkFbSocialLoginCallable
import io.reactivex.Single
import vkmappers.EditRegionIdMapper
import vkcallables.CityFilterCallable
import sberbankcallables.UuidInvokeCallable
import yandexmappers.YandexUserMapper
import mailrumappers.SourceConverterMapper
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest
import ru.melrivel.app2.shared.repository.auth.AuthRepository
import ru.melrivel.app2.shared.repository.mailru.MailRuRepository

class SocialNetManager(
    private val repository: AuthRepository,
    private val mailRuRepository: MailRuRepository
) : SocialManager {

    override fun socialAuth(info: SocialLoginInfo): Single<ApiV4SocialLoginRequest> =
        when (info.type) {
            // Because this when is an expression with no else branch, it must list every
            // SocialAuthType value to compile.
            SocialAuthType.VK -> Single.fromCallable(CityFilterCallable(info))
                .map(EditRegionIdMapper(info))
            SocialAuthType.GOOGLE -> Single.fromCallable {
                GoogleSocialLoginCallable(info, info).call()
            }
            SocialAuthType.OK, SocialAuthType.FB -> Single.fromCallable {
                OkFbSocialLoginCallable(info).call()
            }
            SocialAuthType.SBERBANK -> Single.fromCallable {
                UuidInvokeCallable(info).call()
            }
            SocialAuthType.MAILRU -> mailRuRepository
                .loadUserInfo(info.accessToken)
                .map(SourceConverterMapper(info))
            // Only this branch prefixes the token, with "OAuth "; the Mail.ru branch passes it
            // bare.
            SocialAuthType.YANDEX -> repository
                .getUserDataYandex("OAuth ${info.accessToken}")
                .map(YandexUserMapper(info))
        }

}
