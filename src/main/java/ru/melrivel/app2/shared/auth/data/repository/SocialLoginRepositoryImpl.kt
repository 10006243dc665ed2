/*
 * Starts social network sign-ins through activity result contracts and turns each network's result
 * into a common DataAuthSocial, which is published on one shared subject. Five launchers are
 * registered when the object is built. Each wraps a network contract in MappedAuthContract with a
 * lambda that maps its result, and all of them share one callback that pushes results into
 * loginResults. Callers subscribe through getResultSubject and then call launchLogin. Because
 * registration happens in field initialisers, the object must be built while the
 * ActivityResultCaller still allows registerForActivityResult, that is, before it is started.
 */
package ru.melrivel.app2.shared.auth.data.repository

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginResultContract
import io.reactivex.subjects.PublishSubject
import mailauth.MailAuthContract
import org.json.JSONObject
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import ru.melrivel.app2.shared.socialauth.ok.OkLoginResultContract
import ru.melrivel.app2.shared.socialauth.yandex.YandexLoginResultContract
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult
import socialauth.MappedAuthContract
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.vk.VkLoginResultContract

class SocialLoginRepositoryImpl(
    activityResultCaller: ActivityResultCaller
) : SocialLoginRepository {

    /**
     * A PublishSubject only delivers to observers attached at the moment of emission, so a result
     * that arrives before anyone subscribes is lost.
     */
    private val loginResults: PublishSubject<SocialAuthResult<DataAuthSocial>> = PublishSubject.create()
    /**
     * One callback serves every launcher, so results from all networks arrive on the same stream;
     * subscribers tell them apart by socialLoginType or networkName.
     */
    private val callback = ActivityResultCallback<SocialAuthResult<DataAuthSocial>> { loginResults.onNext(it) }
    private val vkContract: ActivityResultLauncher<String> = activityResultCaller.registerForActivityResult(
        MappedAuthContract(VkLoginResultContract()) {
            // The VK mapping carries the token, email and phone but no first or last name.
            DataAuthSocial(
                accessToken = it.token,
                networkName = "vk",
                email = it.email,
                phone = it.phone,
                socialLoginType = SocialLoginType.VK
            )
        }, callback
    )
    private val yaContract: ActivityResultLauncher<String> = activityResultCaller.registerForActivityResult(
        MappedAuthContract(YandexLoginResultContract()) {
            DataAuthSocial(
                accessToken = it.token,
                networkName = "yandex",
                userName = it.firstName,
                userLastName = it.lastName,
                email = it.email,
                socialLoginType = SocialLoginType.YANDEX
            )
        },
        callback
    )
    private val okContract: ActivityResultLauncher<String> = activityResultCaller.registerForActivityResult(
        MappedAuthContract(OkLoginResultContract()) {
            // The OK result arrives as raw JSON strings. getString throws JSONException if
            // access_token is missing, while optString with a null fallback leaves a missing name
            // or email as null instead of failing.
            val tokenJson = JSONObject(it.tokenJson)
            val userJson = JSONObject(it.userJson)
            val accessToken = tokenJson.getString("access_token")
            val firstName = userJson.optString("first_name", null)
            val lastName = userJson.optString("last_name", null)
            val email = userJson.optString("email", null)
            DataAuthSocial(
                accessToken = accessToken,
                networkName = "ok",
                userName = firstName,
                userLastName = lastName,
                email = email,
                socialLoginType = SocialLoginType.OK
            )
        },
        callback
    )
    private val googleContract: ActivityResultLauncher<String> = activityResultCaller.registerForActivityResult(
        MappedAuthContract(GoogleLoginResultContract()) {
            // Splits the display name on single spaces and keeps only the first two parts. For
            // example, "Anna Maria Petrova" gives userName "Anna" and userLastName "Maria". A
            // one-word name leaves the last name null, and a null name leaves both fields null.
            val names = it.name?.split(" ")
            val firstName = names?.getOrNull(0)
            val lastName = names?.getOrNull(1)
            DataAuthSocial(
                accessToken = it.token,
                networkName = "google",
                userName = firstName,
                userLastName = lastName,
                email = it.email,
                socialLoginType = SocialLoginType.GOOGLE
            )
        },
        callback
    )
    private val mailContract: ActivityResultLauncher<String> = activityResultCaller.registerForActivityResult(
        MappedAuthContract(MailAuthContract()) {
            // For Mail, the names and email come from the nested mailRuUser object instead of the
            // top-level result.
            val mailUser = it.mailRuUser
            DataAuthSocial(
                accessToken = it.token,
                networkName = "mailru",
                userName = mailUser.firstName,
                userLastName = mailUser.lastName,
                email = mailUser.email,
                socialLoginType = SocialLoginType.MAIL
            )
        },
        callback
    )

    /**
     * Returns the same subject instance on every call, so all callers observe one shared stream of
     * login results.
     */
    override fun getResultSubject(): PublishSubject<SocialAuthResult<DataAuthSocial>> {
        return loginResults
    }

    /**
     * Each supported type maps to exactly one launcher, and the string passed to launch is that
     * contract's input. Any other type throws SocialAuthException right away, in the caller's
     * thread, instead of emitting anything on the subject.
     */
    override fun launchLogin(socialLoginType: SocialLoginType) {
        when (socialLoginType) {
            SocialLoginType.VK -> vkContract.launch("Vk")
            SocialLoginType.OK -> {
                okContract.launch("ok")
            }
            SocialLoginType.YANDEX -> {
                yaContract.launch("yandex")
            }
            SocialLoginType.GOOGLE -> {
                googleContract.launch("google")
            }
            SocialLoginType.MAIL -> {
                mailContract.launch("mail.ru")
            }
            else -> throw SocialAuthException("Sber id auth not supported here")
        }
    }
}
