/*
 * Checks the two parts of sending a sign-in code: how the v6 response becomes a CodeSentEntity,
 * and how SendCodeVerifiedScenario recovers from a refused send. The second test builds the
 * scenario from real use cases over hand-written fakes. The fakes record each captcha value and
 * each site-key read, so the assertions can check the order of attempts and how often the key is
 * looked up.
 */
package ru.melrivel.app2.features.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.features.auth.data.model.SentLoginResponse
import ru.melrivel.app2.features.auth.data.model.code.CodeSendResponseV6
import ru.melrivel.app2.features.auth.data.model.code.toEntity
import ru.melrivel.app2.features.auth.domain.captcha.CaptchaVerify
import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.features.auth.domain.entity.login.CodeSentEntity
import ru.melrivel.app2.features.auth.domain.entity.login.LoginRequestEntity
import ru.melrivel.app2.features.auth.domain.entity.login.LoginResponseEntity
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.features.auth.domain.repository.LoginRepository
import ru.melrivel.app2.features.auth.domain.scenario.SendCodeVerifiedScenario
import ru.melrivel.app2.features.auth.domain.usecase.CaptchaVerifyUseCase
import ru.melrivel.app2.features.auth.domain.usecase.CodeSendUseCase
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetCaptchaSiteKeyUseCase

/** Sending a sign-in code (job 3): the response mapping and the captcha retry. */
class CodeSendTest {

    @Test
    fun responseKeepsOnlyLoginsWithKnownTypeAndDefaultsPause() {
        // Of four logins, the test expects two to survive. Type matching ignores case, so phone
        // and EMAIL both map, while an unknown type (telegram) or a null login is dropped and the
        // order is kept.
        val entity = CodeSendResponseV6(
            success = true,
            pauseUntilNextAttempt = null,
            sentLogins = listOf(
                SentLoginResponse("+70000000000", "phone"),
                SentLoginResponse("a@b.example", "EMAIL"),
                SentLoginResponse("x", "telegram"),
                SentLoginResponse(null, "phone"),
            )
        ).toEntity()
        assertEquals(
            listOf(SentLoginEntity("+70000000000", TypeLogin.PHONE), SentLoginEntity("a@b.example", TypeLogin.EMAIL)),
            entity.sentLogins
        )
        // A null pause maps to 0.
        assertEquals(0, entity.pauseUntilNextAttempt)
        // A failed send still maps: null sentLogins becomes an empty list and the pause of 30
        // passes through unchanged.
        assertEquals(CodeSentEntity(emptyList(), 30), CodeSendResponseV6(false, 30, null).toEntity())
    }

    @Test
    fun failedSendIsRetriedOnceWithCaptchaTokenAndSiteKeyIsFetchedOnce() {
        // The captcha value of every codeSend call, in call order.
        val captchas = mutableListOf<String?>()
        val repository = object : LoginRepository {
            override fun codeSend(login: String, captcha: String?): Single<CodeSentEntity> {
                captchas += captcha
                // Without a captcha the send fails, which is what sends the scenario down its
                // captcha path; with any token it succeeds with a pause of 60.
                return if (captcha == null) Single.error(IllegalStateException("captcha required"))
                else Single.just(CodeSentEntity(emptyList(), 60))
            }
            // Calling any of these fails the test, so the scenario must touch only codeSend.
            override fun changePassword(newPassword: String, oldPassword: String?, passwordRecovery: Boolean?): Completable = error("unused")
            override fun codeLogin(login: String, code: String): Single<CodeConfirmedEntity> = error("unused")
            override fun codeRegister(login: String, code: String): Single<CodeConfirmedEntity> = error("unused")
            override fun login(loginRequestEntity: LoginRequestEntity): Single<LoginResponseEntity> = error("unused")
            override fun tryLogin(login: String): Single<TryLoginResponse> = error("unused")
        }
        var keyReads = 0
        val keys = object : Cache<String, String> {
            // Counts reads and stores nothing, so the site key the test sees is the "default-key"
            // passed to GetCaptchaSiteKeyUseCase.
            override fun get(key: String): String? { keyReads++; return null }
            override fun clear(key: String) {}
            override fun clearAll() {}
            override fun observe(key: String): LiveData<String> = MutableLiveData()
            override fun set(key: String, data: String?) {}
        }
        val siteKeys = mutableListOf<String>()
        // The token embeds the site key, so the captcha that reaches codeSend shows which key was
        // used.
        val captcha = CaptchaVerify { siteKey -> siteKeys += siteKey; Single.just("token-for-$siteKey") }
        val scenario = SendCodeVerifiedScenario(
            CaptchaVerifyUseCase(captcha), GetCaptchaSiteKeyUseCase(keys, "default-key"), CodeSendUseCase(repository)
        )

        // First run: codeSend(null) fails, a captcha is solved for default-key, and the retry with
        // its token returns 60.
        assertEquals(60, scenario("+70000000000").blockingGet().pauseUntilNextAttempt)
        assertEquals(listOf(null, "token-for-default-key"), captchas)
        scenario("+70000000000").blockingGet()
        assertEquals(listOf("default-key", "default-key"), siteKeys)
        // Two runs verified a captcha twice yet read the cache once, so the site key is kept after
        // its first read.
        assertEquals(1, keyReads)
    }
}
