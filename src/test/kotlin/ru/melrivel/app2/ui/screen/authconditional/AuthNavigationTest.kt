package ru.melrivel.app2.ui.screen.authconditional

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentDirections
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivity

/**
 * A signed-out user's favourite or response on an open vacancy: the app's AuthRouter (what
 * FavoriteButtonViewModelImpl and the response coordinator call) opens AuthNavigationFragment, which
 * sends the user to sign in (auth_graph, LoginActivity); its button closes it again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthNavigationTest : AppTest() {

    @Test
    fun signedOutUserIsSentToSignInAndBack() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val click = SearchResultFragmentDirections.actionSearchResultFragmentToVacancyActivity(false, intArrayOf(11), "11")
        val controller = Robolectric.buildActivity(VacancyActivity::class.java, Intent(app, VacancyActivity::class.java).putExtras(click.arguments)).setup()
        val activity = controller.get()
        idle()
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

        GlobalContext.get().get<router.AuthRouter>().openAuth()
        idle()
        assertEquals(R.id.authNavigationFragment, nav.currentDestination?.id)
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, signIn.component?.className)

        // Back from the sign-in without an account, the screen's button closes it.
        activity.findViewById<android.widget.Button>(R.id.button).performClick()
        idle()
        assertNotEquals(R.id.authNavigationFragment, nav.currentDestination?.id)
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
