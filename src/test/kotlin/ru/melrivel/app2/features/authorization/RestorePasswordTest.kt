package ru.melrivel.app2.features.authorization

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.StandInAccount
import backend.StandInBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 3, a forgotten password: from the login screen's "forgot password" the user asks for a code (v4 login/code.json),
 * gives it (a wrong one is refused), then a new password, which v4 me/change_password.json keeps; the new password then
 * signs in and the old one is refused. Its own sandbox: the signed-in state must not reach the other tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.restorepassword"])
class RestorePasswordTest : AppTest() {

    @Test
    fun aNewPasswordSetWithTheSentCodeSignsInAndTheOldOneIsRefused() {
        val login = AppBoot.openLogin(backend)
        shown(login, "LoginAuthFragment").findViewById<EditText>(R.id.login).setText(StandInAccount.EXISTING_PHONE)
        AppBoot.touch(login.findViewById(R.id.btn_forgot_password))
        AppBoot.touch(shown(login, "RestorePasswordFragment").findViewById(R.id.button_recover))
        val sent = AppBoot.waitFor { backend.codes[StandInAccount.EXISTING_PHONE] }

        val pin = shown(login, "RestorePasswordVerificationCodeFragment").findViewById<EditText>(R.id.txt_pin_entry)
        pin.setText(if (sent == "1111") "2222" else "1111")
        AppBoot.runUntil(login, backend) { pin.isEnabled && StandInBackend.WRONG_CODE in AppBoot.texts(login.window.decorView) }
        pin.setText(sent)
        val form = shown(login, "CreatePasswordFragment")
        form.findViewById<EditText>(R.id.password).setText("newpass-9")
        form.findViewById<EditText>(R.id.password_repeat).setText("newpass-9")
        AppBoot.touch(form.findViewById(R.id.send))
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertTrue(backend.requests.contains("POST /v4/me/change_password.json"))

        // On the login screen again: the old password is refused, the new one signs in
        val again = Robolectric.buildActivity(LoginActivity::class.java, Intent(login, LoginActivity::class.java)).setup().get()
        val auth = shown(again, "LoginAuthFragment")
        auth.findViewById<EditText>(R.id.login).setText(StandInAccount.EXISTING_PHONE)
        auth.findViewById<EditText>(R.id.password).setText(StandInBackend.PASSWORD)
        val tokens = backend.tokens.size
        AppBoot.touch(auth.findViewById(R.id.button_login))
        AppBoot.runUntil(again, backend) { auth.findViewById<TextInputLayout>(R.id.text_input_password).error?.toString() == StandInBackend.WRONG_PASSWORD }
        auth.findViewById<EditText>(R.id.password).setText("newpass-9")
        AppBoot.touch(auth.findViewById(R.id.button_login))
        AppBoot.runUntil(again, backend) { again.isFinishing }
        assertEquals(tokens + 1, backend.tokens.size)
        assertEquals(backend.tokens.last(), GlobalContext.get().get<AuthStorage>().v4Token)
    }

    /** The view of the resumed fragment [name] of [activity], once it is shown. */
    private fun shown(activity: FragmentActivity, name: String): View = AppBoot.waitFor {
        fun find(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull { f ->
            f.view?.takeIf { f.javaClass.simpleName == name && f.isResumed } ?: find(f.childFragmentManager)
        }
        find(activity.supportFragmentManager)
    }
}
