package ru.melrivel.app2.features.authorization

import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInAccount
import backend.StandInBackend

/**
 * Job 3, sign-up: on the login screen's "registration" tab the user gives a phone that has an account
 * already; the backend (v4 register.json) sends a code to it, and the code screen follows. A wrong
 * code is refused there; the sent one (v4 login/code.json) signs the user in and the login screen
 * closes. Its own sandbox: the signed-in state must not reach the other tests that boot the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.registration"])
class RegistrationByCodeTest : AppTest() {

    @Test
    fun aPhoneWithAnAccountIsSignedInByTheCodeSentToIt() {
        val login = AppBoot.openLogin(backend)
        login.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        AppBoot.runUntil(login, backend) { "LoginRegisterFragment" in AppBoot.screens(login) }

        login.findViewById<EditText>(R.id.editText_phone_or_email).setText(StandInAccount.EXISTING_PHONE)
        login.findViewById<View>(R.id.button_signup).performClick()
        AppBoot.runUntil(login, backend) { "RegistrationVerificationCodeFragment" in AppBoot.screens(login) }
        assertFalse(login.isFinishing)
        assertTrue(backend.requests.contains("POST /v4/register.json"))
        val sent = checkNotNull(backend.codes[StandInAccount.EXISTING_PHONE]) { "no code sent; asked: ${backend.requests}" }

        val pin = login.findViewById<EditText>(R.id.txt_pin_entry)
        pin.setText(if (sent == "1111") "2222" else "1111")
        AppBoot.runUntil(login, backend) { pin.isEnabled && AppBoot.texts(login.window.decorView).contains(StandInBackend.WRONG_CODE) }
        assertTrue(backend.tokens.isEmpty())
        assertFalse(login.isFinishing)

        pin.setText(sent)
        AppBoot.runUntil(login, backend) { login.isFinishing }
        val storage = GlobalContext.get().get<AuthStorage>()
        assertEquals(backend.tokens.single(), storage.v4Token)
        assertEquals("${StandInBackend.USER_ID}", storage.uid)
    }

    @Test
    fun aNewLoginIsSignedUpAtOnce() {
        val login = AppBoot.openLogin(backend)
        login.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        AppBoot.runUntil(login, backend) { "LoginRegisterFragment" in AppBoot.screens(login) }

        login.findViewById<EditText>(R.id.editText_phone_or_email).setText("new.user@example.org")
        login.findViewById<View>(R.id.button_signup).performClick()
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertTrue("new.user@example.org" in backend.account.accounts)
        assertEquals(backend.tokens.last(), GlobalContext.get().get<AuthStorage>().v4Token)
    }
}
