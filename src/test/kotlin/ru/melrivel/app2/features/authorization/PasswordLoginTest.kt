package ru.melrivel.app2.features.authorization

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend

/**
 * Job 3's password sign-in on the login screen (LoginActivity): a wrong password is shown under the
 * password field (the backend's error on request.password) and the user stays; the right one signs in
 * (v4 login.json, tokens stored) and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authpassword"])
class PasswordLoginTest : AppTest() {

    @Test
    fun aWrongPasswordIsShownAtItsFieldAndTheRightOneSignsIn() {
        val login = AppBoot.openLogin(backend)

        login.findViewById<EditText>(R.id.login).setText("+79001234567")
        login.findViewById<EditText>(R.id.password).setText("secret-8")
        login.findViewById<View>(R.id.button_login).performClick()
        val passwordField = login.findViewById<TextInputLayout>(R.id.text_input_password)
        AppBoot.runUntil(login, backend) { passwordField.error?.toString() == StandInBackend.WRONG_PASSWORD }
        assertTrue(backend.tokens.isEmpty())

        login.findViewById<EditText>(R.id.password).setText(StandInBackend.PASSWORD)
        login.findViewById<View>(R.id.button_login).performClick()
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
    }
}
