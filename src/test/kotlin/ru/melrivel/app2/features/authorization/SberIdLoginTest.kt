package ru.melrivel.app2.features.authorization

import android.content.Intent
import android.net.Uri
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 4, Sber ID sign-in from the login screen: its button opens Sber ID's page with the client id the backend's
 * app settings serve (v4 app/settings.json, sberbank_client_id); the page's return address with its code reaches the
 * activity the manifest declares for it, the login screen, which exchanges the code (v4 sberbank/oauth_info.json),
 * signs in with the Sber token (social_login.json) and closes. Its own sandbox: the user stays signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.sberid"])
class SberIdLoginTest : AppTest() {

    @Test
    fun theSberIdReturnSignsTheUserIn() {
        val app = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ru.melrivel.app2.FacebookInitProvider")
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val login = controller.get()
        AppBoot.runUntil(login, backend) { "LoginAuthFragment" in AppBoot.screens(login) }
        // A user taps once the start has kept the backend's app settings (v4 app/settings.json, sberbank_client_id); under load that takes a while
        AppBoot.runUntil(login, backend, 60_000) { GlobalContext.get().get<GetSberClientIdUseCase>()().isNotEmpty() }

        AppBoot.touch(login.findViewById(R.id.button_sberbank_login))
        val page = checkNotNull(shadowOf(login).nextStartedActivity?.data)
        assertEquals("stand-in", page.getQueryParameter("client_id"))
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect_uri") + "?code=sber-code")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LoginActivity::class.java.name, login.packageManager.resolveActivity(back, 0)?.activityInfo?.name)

        controller.newIntent(back)
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertEquals(listOf("sber-code" to "rabotaru://sberbank.auth"), backend.sber.codes)
        assertEquals(listOf("sberbank sber-sber-code"), backend.socialLogins)
    }
}
