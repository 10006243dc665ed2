/*
 * Runs social sign-in through five providers using the AndroidX Activity Result API and publishes
 * each outcome on one shared stream. Every provider contract is wrapped in MappedAuthContract,
 * which converts that provider's raw result into a common DataAuthSocial record. All launchers
 * send their results to the same callback, and that callback pushes them into a PublishSubject.
 * Callers subscribe through getAuthResults() and then call login() with a provider type.
 */
package ru.melrivel.app2.features.auth.data.repositroy

import accountauth.AccountAuthContract
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import io.reactivex.subjects.PublishSubject
import app.auth.mailru.MailRuAuthContract
import okauth.OkAuthContract
import org.json.JSONObject
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.core.SocialAuthException
import socialauth.MappedAuthContract
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult
import vkauth.VkAuthContract

/**
 * All launchers are registered in property initializers, so this class must be built while the
 * caller can still register. For AndroidX this means before the activity or fragment reaches
 * STARTED, otherwise registration throws.
 */
internal class SocialLoginRepositoryImpl(
    activityResultCaller: ActivityResultCaller,
) : SocialLoginRepository {

    /**
     * A PublishSubject delivers only to current subscribers. A result that arrives before anyone
     * subscribes is lost, so subscribe before calling login().
     */
    override fun getAuthResults(): PublishSubject<SocialAuthResult<DataAuthSocial>> = authResults

    private val authResults = PublishSubject.create<SocialAuthResult<DataAuthSocial>>()

    /**
     * One callback shared by all five launchers, so results from every provider arrive on the same
     * stream, and each one is tagged by socialLoginType.
     */
    private val resultCallback = ActivityResultCallback<SocialAuthResult<DataAuthSocial>> { result ->
        authResults.onNext(result)
    }

    private val vkLauncher = activityResultCaller.registerForActivityResult(
        MappedAuthContract(
            contract = VkAuthContract(),
            resultMapping = {
                DataAuthSocial(
                    token = it.token,
                    serviceType = "vk",
                    username = it.email,
                    phone = it.phone,
                    socialLoginType = SocialLoginType.VK
                )
            }
        ),
        resultCallback
    )

    private val yandexLauncher = activityResultCaller.registerForActivityResult(
        MappedAuthContract(
            contract = AccountAuthContract(1),
            resultMapping = {
                DataAuthSocial(
                    token = it.token,
                    serviceType = "yandex",
                    firstname = it.firstName,
                    lastname = it.lastName,
                    username = it.email,
                    socialLoginType = SocialLoginType.YANDEX
                )
            }
        ),
        resultCallback
    )

    /**
     * Here the token and user fields are JSON strings. getString throws JSONException if
     * access_token is absent, while missing name or email fields fall back to null.
     */
    private val okLauncher = activityResultCaller.registerForActivityResult(
        MappedAuthContract(
            contract = OkAuthContract(),
            resultMapping = {
                val token = JSONObject(it.token)
                val user = JSONObject(it.user)
                DataAuthSocial(
                    token = token.getString("access_token"),
                    serviceType = "ok",
                    firstname = user.optString("first_name", null),
                    lastname = user.optString("last_name", null),
                    username = user.optString("email", null),
                    socialLoginType = SocialLoginType.OK
                )
            }
        ),
        resultCallback
    )

    /**
     * The display name is split on single spaces. For example, "Anna Maria Lee" gives firstname
     * Anna and lastname Maria, and Lee is dropped. A single word gives a null lastname, and a null
     * displayName leaves both null.
     */
    private val googleLauncher = activityResultCaller.registerForActivityResult(
        MappedAuthContract(
            contract = AccountAuthContract(0),
            resultMapping = {
                val fullName = it.displayName?.split(" ")
                DataAuthSocial(
                    token = it.token,
                    serviceType = "google",
                    firstname = fullName?.getOrNull(0),
                    lastname = fullName?.getOrNull(1),
                    username = it.email,
                    socialLoginType = SocialLoginType.GOOGLE
                )
            }
        ),
        resultCallback
    )

    private val mailLauncher = activityResultCaller.registerForActivityResult(
        MappedAuthContract(
            contract = MailRuAuthContract(),
            resultMapping = {
                val user = it.user
                DataAuthSocial(
                    token = it.token,
                    serviceType = "mailru",
                    firstname = user.firstName,
                    lastname = user.lastName,
                    username = user.email,
                    socialLoginType = SocialLoginType.MAIL
                )
            }
        ),
        resultCallback
    )

    /**
     * Each launch string is passed as input to the provider's contract. Results come back later
     * through resultCallback, not from this call.
     */
    override fun login(type: SocialLoginType) {
        when (type) {
            SocialLoginType.VK -> vkLauncher.launch("Vk")
            SocialLoginType.OK -> okLauncher.launch("ok")
            SocialLoginType.YANDEX -> yandexLauncher.launch("yandex")
            SocialLoginType.GOOGLE -> googleLauncher.launch("google")
            SocialLoginType.MAIL -> mailLauncher.launch("mail.ru")
            // SBER has no launcher here, so asking for it throws immediately instead of emitting
            // on the stream.
            SocialLoginType.SBER -> throw SocialAuthException("Sber id auth not supported here")
        }
    }
}
