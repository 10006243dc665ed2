package ru.melrivel.app2.features.authorization

import android.app.Activity
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 4, social sign-in (Mail.ru, the network the app signs in to through its own web screen): on the
 * login screen the Mail.ru button opens the OAuth page; its redirect with the token hands it to the
 * login screen, which signs in with it (v4 social_login.json), stores the tokens and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authsocial"])
class SocialLoginTest : AppTest() {

    @Test
    fun theMailRuTokenSignsTheUserIn() {
        val login = AppBoot.openLogin(backend)

        login.findViewById<View>(R.id.button_mail_ru_login).performClick()
        AppBoot.runUntil(login, backend) { "MailRuWebFragment" in AppBoot.screens(login) }
        val web = login.findViewById<WebView>(R.id.mailRuWeb)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://connect.mail.ru/oauth/success.html#access_token=mail-token&expires_in=3600")
        AppBoot.runUntil(login, backend) { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(listOf("mailru mail-token"), backend.socialLogins)
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
    }
}
