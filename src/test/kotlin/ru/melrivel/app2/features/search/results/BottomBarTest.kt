/*
 * Boots the app twice, first until the search page shows and then until the results screen shows,
 * and clicks each bottom-bar tab in turn. After each click it waits until the tab's screen is
 * among the activity's listed screens. The waiting is done by runLaidOut from the same package,
 * which runs the main looper with the window laid out at 1080x1920 for up to 30 seconds.
 */
package ru.melrivel.app2.features.search.results

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Jobs 5, 11 and 14, the main screen's bottom bar (a returning user): each tab shows its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.bottombar"])
class BottomBarTest : AppTest() {

    @Test
    fun theBottomBarsTabsShowTheirScreens() {
        // The first launch's activity is not kept. Only the second launch, which waits for the
        // results screen instead, gives the activity whose bar is clicked.
        AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
        val main = AppBoot.launch(60_000) { "SearchResultFragment" in AppBoot.screens(it) }
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tabs are clicked in this order, ending on search. The first two clicks move away
        // from the results screen the test starts on, so the last pair checks that the bar brings
        // the results screen back.
        for ((tab, screen) in listOf(R.id.crown_club to "NotificationsFragment", R.id.profile_root to "ProfileUnauthorizedFragment", R.id.search to "SearchResultFragment")) {
            bar.findViewById<android.view.View>(tab).performClick()
            runLaidOut(main, backend) { screen in AppBoot.screens(main) }
        }
    }
}
