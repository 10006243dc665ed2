package ru.melrivel.app2.features.authorization

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.StandInBackend
import java.time.Duration

/**
 * Job 4, social sign-in (Mail.ru, the network the app signs in to through its own web screen): on the
 * login screen the Mail.ru button opens the OAuth page; its redirect with the token hands it to the
 * login screen, which signs in with it (v4 social_login.json), stores the tokens and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authsocial"])
class SocialLoginTest {

    @Test
    fun theMailRuTokenSignsTheUserIn() {
        val app = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        // A device starts the manifest's providers with the app (Facebook's start provider among them); Robolectric does not
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        runUntil(login) { "LoginAuthFragment" in AppBoot.screens(login) }

        login.findViewById<View>(R.id.button_mail_ru_login).performClick()
        runUntil(login) { "MailRuWebFragment" in AppBoot.screens(login) }
        val web = login.findViewById<WebView>(R.id.mailRuWeb)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://connect.mail.ru/oauth/success.html#access_token=mail-token&expires_in=3600")
        runUntil(login) { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(listOf("mailru mail-token"), backend.socialLogins)
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
    }

    private fun runUntil(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("not reached; screens: ${AppBoot.screens(activity)}; asked: ${backend.requests}", done())
    }

    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }
}
