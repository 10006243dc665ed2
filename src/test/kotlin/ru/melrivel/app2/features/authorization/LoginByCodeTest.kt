package ru.melrivel.app2.features.authorization

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend

/**
 * Job 3, sign-in by a code sent to the phone: the login screen as the profile tab, a vacancy or a
 * resume opens it (LoginActivity, no extras), "forgot password", the phone, the code the backend sent
 * (v4 login/code.json). A wrong code is refused on the code screen; the kept code signs the user in
 * (tokens stored, user id from me.json) and the screen for a new password follows. Its own sandbox:
 * the signed-in state must not reach the other tests that boot the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authcode"])
class LoginByCodeTest : AppTest() {

    @Test
    fun theCodeSentToThePhoneSignsTheUserIn() {
        val login = AppBoot.openLogin(backend)

        login.findViewById<EditText>(R.id.login).setText(PHONE)
        login.findViewById<View>(R.id.btn_forgot_password).performClick()
        AppBoot.runUntil(login, backend) { "RestorePasswordFragment" in AppBoot.screens(login) }
        assertEquals(PHONE, login.findViewById<EditText>(R.id.login).text.toString())
        login.findViewById<View>(R.id.button_recover).performClick()
        AppBoot.runUntil(login, backend) { "RestorePasswordVerificationCodeFragment" in AppBoot.screens(login) }
        val sent = checkNotNull(backend.codes[PHONE]) { "no code sent; asked: ${backend.requests}" }

        val pin = login.findViewById<EditText>(R.id.txt_pin_entry)
        pin.setText(if (sent == "1111") "2222" else "1111")
        AppBoot.runUntil(login, backend) { pin.isEnabled && AppBoot.texts(login.window.decorView).contains(StandInBackend.WRONG_CODE) }
        assertTrue(backend.tokens.isEmpty())

        pin.setText(sent)
        AppBoot.runUntil(login, backend) { "CreatePasswordFragment" in AppBoot.screens(login) }
        val storage = GlobalContext.get().get<AuthStorage>()
        assertEquals(backend.tokens.single(), storage.v4Token)
        assertEquals("${StandInBackend.USER_ID}", storage.uid)
    }

    companion object {
        private const val PHONE = "+79001234567"
    }
}
