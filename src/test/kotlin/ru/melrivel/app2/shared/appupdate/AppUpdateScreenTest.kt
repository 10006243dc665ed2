package ru.melrivel.app2.shared.appupdate

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * App update (job 18): the start fetches the update thresholds (v4 app/configs.json); the update screen checks
 * them (CheckAppUpdateWidgetShowScenario): while the backend's forced version asks for the update the screen
 * can't be closed (back leaves it shown); once the backend drops it, back closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateScreenTest : AppTest() {

    private fun startAndOpenTheUpdateScreen(): FragmentActivity {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.appUpdateScreenFragment)
        AppBoot.await(activity, backend, "AppUpdateScreenFragment")
        return activity
    }

    /** Lets the screen's check (storage reads off the main thread) answer, as a user looks at the screen. */
    private fun look() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    @Test
    fun aForcedUpdateKeepsTheUpdateScreenOpenUntilTheBackendDropsIt() {
        backend.appConfigs.configs["android_force_update_version"] = "2021059801"
        val forced = startAndOpenTheUpdateScreen()
        assertTrue(backend.requests.toString(), backend.requests.any { it.endsWith("/v4/app/configs.json") })
        look()
        forced.onBackPressedDispatcher.onBackPressed()
        look()
        assertTrue(AppBoot.screens(forced).toString(), "AppUpdateScreenFragment" in AppBoot.screens(forced))

        backend.appConfigs.configs.remove("android_force_update_version")
        val closable = startAndOpenTheUpdateScreen()
        look()
        closable.onBackPressedDispatcher.onBackPressed()
        AppBoot.runUntil(closable, backend) { "AppUpdateScreenFragment" !in AppBoot.screens(closable) }
    }
}
