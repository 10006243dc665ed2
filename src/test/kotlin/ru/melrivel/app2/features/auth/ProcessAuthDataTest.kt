/*
 * Tests ProcessAuthDataScenario against dynamic-proxy fakes that log each call into one shared
 * list. From that list the test checks whether the scenario touches its dependencies at all, and
 * in which order it stores the token, raises the auth event, saves the user id, loads the user and
 * patches the push token. JUnit builds a new instance for each test, so calls starts empty each
 * time.
 */
package ru.melrivel.app2.features.auth

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import app.deleteuser.AutoresponseResponse
import user.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User
import ru.melrivel.app2.components.services.push.TokenProvider
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.domain.usecase.SaveTokenUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SaveUserIdUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SetAuthEventUseCase
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.EditProfileRegionIdUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase

/** Sign-in data processing (job: login by code/password): what is stored and when, and the push-token step's errors. */
class ProcessAuthDataTest {

    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded; answer() gives the result of the calls the test needs. */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name
            // Methods without parameters pass null args, so an empty array lets answer index args
            // the same way in every case.
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * pushTokenPatch is what patchPushTokenObsolete returns, letting a test make that step fail.
     */
    private fun scenario(pushTokenPatch: Observable<Any>): ProcessAuthDataScenario {
        val authEvents = PublishSubject.create<AuthEvent>()
        // Only events emitted after this subscription are logged, as a PublishSubject does not
        // replay earlier ones.
        authEvents.subscribe { calls += "event:$it" }
        val authData = fake<AuthDataRepository> { name, args ->
            when (name) {
                "getAuthEvent" -> authEvents
                "saveUID" -> { calls += "uid:${args[0]}"; null }
                else -> null
            }
        }
        // userGetMe gives user id 42, which the uid:42 entry later shows was saved.
        val profile = fake<ProfileUseCase> { name, _ ->
            if (name == "userGetMe") Single.just(ApiV4BaseResponse(ApiV4User(id = 42))) else null
        }
        val notifications = fake<NotificationsUseCase> { name, args ->
            if (name == "patchPushTokenObsolete") { calls += "push:${args[0]}"; pushTokenPatch } else null
        }
        // The token provider yields a Pair, which the push fake records as (android, device-token)
        // through Pair's toString. The user repository's Single logs user:42 only when it is
        // subscribed.
        return ProcessAuthDataScenario(
            SaveTokenUseCase(authData),
            SaveUserIdUseCase(authData, fake<UpdaterDefaultParams>()),
            profile,
            GetPushTokenUseCase(fake<TokenProvider> { _, _ -> Maybe.just("android" to "device-token") }),
            notifications,
            SetAuthEventUseCase(authData),
            GetCityFilterUseCase(fake<FilterRepository>()),
            EditProfileRegionIdUseCase(fake<ProfileRepository>()),
            fake<UserRepository> { _, _ -> Single.fromCallable { calls += "user:42"; AutoresponseResponse(id = 42) } }
        )
    }

    @Test
    fun withoutBothTokensNothingIsStoredOrRequested() {
        // A null first argument or a null token must end the scenario before any dependency is
        // called: not even a method name reaches calls.
        scenario(Observable.just(Any()))(null, DataApiV3Token("access", 3600L, "signature"), true).blockingAwait()
        scenario(Observable.just(Any()))("token", null, true).blockingAwait()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun signInStoresTokenAndUserIdAndAFailedPushTokenPatchDoesNotFailIt() {
        scenario(Observable.error(IllegalStateException("push service down")))(
            "token", DataApiV3Token("access", 3600L, "signature"), false
        ).blockingAwait()
        // The filter keeps saveToken and the colon-tagged entries, dropping plain method names
        // such as saveUID. The push fake's error still let blockingAwait complete, and the patch
        // comes last.
        assertEquals(
            listOf("saveToken", "event:AUTHORIZATION", "uid:42", "user:42", "push:(android, device-token)"),
            calls.filter { it == "saveToken" || ':' in it }
        )
    }
}
