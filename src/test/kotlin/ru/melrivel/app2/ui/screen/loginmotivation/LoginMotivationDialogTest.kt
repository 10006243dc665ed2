package ru.melrivel.app2.ui.screen.loginmotivation

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The log-in motivation dialog (nothing built opens it yet): shown over the main screen it tells the user
 * to sign in, and its "next" goes through the auth navigation (AuthRouter.openAuth) to LoginActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.loginmotivation"])
class LoginMotivationDialogTest : AppTest() {

    @Test
    fun nextOpensTheSignIn() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val dialog = LoginMotivationDialogFragment()
        dialog.show(activity.supportFragmentManager, "login_motivation")
        AppBoot.runUntil(activity, backend) { dialog.view != null }
        assertEquals(activity.getString(R.string.message_login_dialog_title), dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())

        dialog.requireView().findViewById<View>(R.id.btn_accept).performClick()
        AppBoot.runUntil(activity, backend) { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
    }
}
