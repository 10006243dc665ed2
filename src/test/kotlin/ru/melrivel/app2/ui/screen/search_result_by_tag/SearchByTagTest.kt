/*
 * Opens SearchResultByTagActivity directly with the tag "company-3", then runs the main looper and
 * re-lays out the window until the first title among the catalogue's company-3 vacancies is on
 * screen, or 30 seconds pass. It then checks that this title is shown and that no title of another
 * company's vacancy is.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag

import backend.StandInCatalogue
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.ui.screen.search_result_by_tag.activity.SearchResultByTagActivity
import ru.melrivel.app2.ui.screen.search_result_by_tag.activity.SearchResultByTagActivityArgs
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import java.time.Duration

/**
 * Job 5, search by tag: SearchResultByTagActivity, opened with a vacancy's group tag (as a results row's
 * region click does), lists the vacancies of that tag from the v3 search (vacancies?group_tag=…) and
 * only those.
 */
@RunWith(RobolectricTestRunner::class)
class SearchByTagTest : AppTest() {

    @Test
    fun theTagListsItsVacanciesOnly() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a5e1d0c0ffee000")
        val intent = Intent(app, SearchResultByTagActivity::class.java).putExtras(SearchResultByTagActivityArgs("company-3").toBundle())
        val activity = Robolectric.buildActivity(SearchResultByTagActivity::class.java, intent).setup().get()

        // partition gives a Pair of the company-3 vacancies and the rest; toList turns it into two
        // lists, which are mapped to titles and destructured.
        val (tagged, others) = StandInCatalogue.VACANCIES.partition { it.company.id == 3 }.toList().map { it.map { v -> v.title } }
        val end = System.currentTimeMillis() + 30_000
        // Each pass runs 50 ms of queued main-thread work, then measures with unspecified specs
        // and lays out at 1080x1920, so the list can bind its rows.
        while (System.currentTimeMillis() < end && tagged.first() !in AppBoot.texts(activity.window.decorView, shownOnly = true)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        val shown = AppBoot.texts(activity.window.decorView, shownOnly = true)
        // On failure the message lists what was shown and which requests reached the backend.
        assertTrue("shown: $shown; asked: ${backend.requests}", tagged.first() in shown)
        // Any shown text equal to another company's title ends up in the list, so an empty list
        // means none leaked in.
        assertEquals(emptyList<String>(), shown.filter { it in others })
    }

}
