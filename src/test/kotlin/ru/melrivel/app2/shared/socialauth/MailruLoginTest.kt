/*
 * Drives MailruLoginDelegate through MailAuthViewModelImpl with MailMessage events and records
 * what reaches the delegate's success, error and cancel callbacks. The repository is a dynamic
 * proxy that logs the token it is asked for and returns a fixed user. One returned list therefore
 * captures both the token lookups and the outcomes, lookups first.
 */
package ru.melrivel.app2.shared.socialauth

import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import mailauth.MailAuthViewModelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import ru.melrivel.app2.shared.auth.MailRuUser
import ru.melrivel.app2.shared.repository.mailru.MailRuRepository
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginDelegate
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage

/** Mail.ru sign-in (job: social login): what the web screen's message turns into for the auth activity. */
class MailruLoginTest {

    @Before
    fun setUp() {
        // Rx IO and main-thread work run on trampoline, so each event is handled completely inside
        // the event call; tearDown resets the hooks for other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun login(vararg messages: MailMessage): List<String> {
        val requestedTokens = mutableListOf<String>()
        // Every method called on the proxy records its first argument as a token and answers with
        // the same fixed user.
        val repository = Proxy.newProxyInstance(
            MailRuRepository::class.java.classLoader, arrayOf(MailRuRepository::class.java)
        ) { _, _, args ->
            requestedTokens += args[0] as String
            Single.just(MailRuUser("ivan@mail.ru", "Ivan", "Petrov"))
        } as MailRuRepository
        val viewModel = MailAuthViewModelImpl()
        val outcomes = mutableListOf<String>()
        MailruLoginDelegate(viewModel, repository).apply {
            onSuccess = { outcomes += "success ${it.token} ${it.mailRuUser.email} ${it.mailRuUser.firstName} ${it.mailRuUser.lastName}" }
            onError = { outcomes += "error ${it.javaClass.simpleName}" }
            onCanceled = { outcomes += "canceled" }
        }
        // Events are fed in order; each one is processed synchronously because of the trampoline
        // schedulers set in setUp.
        messages.forEach(viewModel::event)
        // Lookups are listed before outcomes whatever the real call order, since the two are
        // gathered in separate lists.
        return requestedTokens.map { "loaded $it" } + outcomes
    }

    @Test
    fun tokenLoadsTheUserOnceAndClosingOrFailingEndsTheLogin() {
        // Two Success messages give one lookup and one success, so the delegate acts on the first
        // token only.
        assertEquals(
            listOf("loaded mail-token", "success mail-token ivan@mail.ru Ivan Petrov"),
            login(MailMessage.Success("mail-token"), MailMessage.Success("second-token"))
        )
        assertEquals(listOf("canceled"), login(MailMessage.Close))
        assertEquals(listOf("error SocialAuthException"), login(MailMessage.Error))
    }
}
