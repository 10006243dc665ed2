/*
 * Tests NotificationsFragmentViewModelImpl with JDK dynamic proxies in place of its collaborators.
 * The NotificationsUseCase proxy records each getFeed user id and answers a one-item feed. The
 * other proxies throw on any call. Rx io and main-thread schedulers become trampoline before each
 * test, so getNotify finishes before LiveData is read. They are reset after the test.
 */
package ru.melrivel.app2.ui.screen.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotificationItem
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragmentViewModelImpl

/** The notifications screen loads the feed only for a logged-in user and shows an empty list otherwise. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsFeedTest {

    /**
     * Builds a proxy of interface T whose every method, toString included, throws with the
     * method's name. T must be an interface for Proxy to accept it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("unexpected call ${m.name}")
        } as T

    /**
     * User ids passed to getFeed, in call order.
     */
    private val feedRequests = mutableListOf<Int>()

    /**
     * Any method other than getFeed fails the test.
     */
    private val notifications = Proxy.newProxyInstance(
        NotificationsUseCase::class.java.classLoader, arrayOf(NotificationsUseCase::class.java)
    ) { _, m, args ->
        check(m.name == "getFeed") { "unexpected call ${m.name}" }
        feedRequests += args[0] as Int
        // Every call answers the same feed holding one item with message "hello".
        Single.just(ApiV3BaseResponse(ApiV3Feed(listOf(ApiV3NotificationItem(message = "hello", time = 10L)))))
    } as NotificationsUseCase

    /**
     * The auth use case is overridden so invoke returns LiveData already holding auth; null stands
     * for a logged-out user.
     */
    private fun viewModel(auth: DataAuthInfo?) = NotificationsFragmentViewModelImpl(
        object : GetAuthDataUseCase(unused<AuthDataRepository>()) {
            override fun invoke() = MutableLiveData(auth)
        },
        notifications, unused(), unused(), unused()
    )

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default scheduler handlers for later tests in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun feedIsLoadedForTheUserAndLoggedOutGetsAnEmptyList() {
        val loggedIn = viewModel(DataAuthInfo(userId = 42, apiV3Token = DataApiV3Token("t", 0L, "s"), apiV4Token = "v4"))
        loggedIn.getNotify()
        // Exactly one feed request, for user 42.
        assertEquals(listOf(42), feedRequests)
        assertEquals(listOf("hello"), loggedIn.getNotifyData().value?.map { it.message })
        assertEquals(false, loggedIn.getNotifyListIsEmpty().value)
        assertEquals(false, loggedIn.isLoading().value)

        // Clears the list so the logged-out case counts only its own calls.
        feedRequests.clear()
        val loggedOut = viewModel(null)
        loggedOut.getNotify()
        // A logged-out user never reaches getFeed.
        assertEquals(emptyList<Int>(), feedRequests)
        assertEquals(true, loggedOut.getNotifyListIsEmpty().value)
        assertEquals(false, loggedOut.isLoading().value)
        // A logged-out user is no network error.
        assertNull(loggedOut.getErrorData().value)
    }
}
