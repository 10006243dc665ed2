package ru.melrivel.app2.ui.screen.search_location

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.DistanceSelector
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.search_filter.activity.SearchFilterActivity
import ru.melrivel.app2.ui.screen.search_filter.activity.SearchFilterActivityArgs
import java.time.Duration

/**
 * Job 5, search location: on the filter screen (SearchFilterActivity), a tap on the location field
 * opens the location screen (SearchLocationFragment, its view model from the app's Koin), which offers
 * the search radii of the app's search location.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLocationTest : AppTest() {

    @Test
    fun theLocationFieldOpensTheLocationScreen() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val intent = Intent(app, SearchFilterActivity::class.java).putExtras(SearchFilterActivityArgs(0).toBundle())
        val filter = Robolectric.buildActivity(SearchFilterActivity::class.java, intent).setup().get()
        runUntil(filter) { filter.findViewById<View>(R.id.field_location_name) != null }

        AppBoot.touch(filter.findViewById(R.id.field_location_name))
        // the location screen's own save button: its view model (with the location scenario) is made
        runUntil(filter) { filter.findViewById<View>(R.id.button_save)?.isShown == true }

        assertEquals(R.id.searchLocationFragment, filter.findNavController(R.id.search_filter_nav).currentDestination?.id)
        assertEquals(listOf(0, 1, 3, 5, 10, 15, 30), filter.findViewById<DistanceSelector>(R.id.distance_selector).values.toList())
    }

    private fun runUntil(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(50)
        }
        assertTrue("not reached; asked: ${backend.requests}", done())
    }
}
