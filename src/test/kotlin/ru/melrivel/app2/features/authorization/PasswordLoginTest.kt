package ru.melrivel.app2.features.authorization

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
 * Job 3's password sign-in on the login screen (LoginActivity): a finger types the phone and the password into their
 * boxes (the password hidden); a wrong password is shown under the password field (the backend's error on
 * request.password) and the user stays; the right one signs in
 * (v4 login.json, tokens stored) and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.authpassword"], qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone: the login screen does not scroll
class PasswordLoginTest : AppTest() {

    @Test
    fun aWrongPasswordIsShownAtItsFieldAndTheRightOneSignsIn() {
        val login = AppBoot.openLogin(backend)

        // Each field stands once, inside the box that shows its word and its error; a finger reaches it there
        val password = login.findViewById<EditText>(R.id.password)
        val passwordBox = login.findViewById<TextInputLayout>(R.id.text_input_password)
        for ((field, box) in listOf(R.id.login to R.id.text_input_phone_or_email, R.id.password to R.id.text_input_password)) {
            val inBox = generateSequence(login.findViewById<View>(field).parent) { it.parent }.firstOrNull { it is TextInputLayout }
            assertSame(login.findViewById<TextInputLayout>(box), inBox)
            assertTrue((inBox as TextInputLayout).hint.isNullOrEmpty().not())
        }
        // The password hides what is typed
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        AppBoot.type(login.findViewById(R.id.login), "+79001234567")
        AppBoot.type(password, "secret-8")
        login.findViewById<View>(R.id.button_login).performClick()
        AppBoot.runUntil(login, backend) { passwordBox.error?.toString() == StandInBackend.WRONG_PASSWORD }
        val sent = backend.bodies.filterKeys { it.endsWith("/login.json") }.values.single()
        assertTrue(sent, "\"login\":\"+79001234567\"" in sent && "\"password\":\"secret-8\"" in sent)
        assertTrue(backend.tokens.isEmpty())
        // The error shows under the password field
        val error = AppBoot.waitFor { descendants(passwordBox).filterIsInstance<TextView>().firstOrNull { it !is EditText && it.isShown && it.height > 0 && it.text.toString() == StandInBackend.WRONG_PASSWORD } }
        val errorTop = IntArray(2).also(error::getLocationInWindow)[1]
        val fieldBottom = IntArray(2).also(password::getLocationInWindow)[1] + password.height
        assertTrue("error at $errorTop, field ends at $fieldBottom", errorTop >= fieldBottom)

        AppBoot.type(password, StandInBackend.PASSWORD)
        login.findViewById<View>(R.id.button_login).performClick()
        AppBoot.runUntil(login, backend) { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(backend.tokens.single(), GlobalContext.get().get<AuthStorage>().v4Token)
    }

    private fun descendants(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())
}
