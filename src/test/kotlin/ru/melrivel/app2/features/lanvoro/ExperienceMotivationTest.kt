/*
 * Opens the experience motivation sheet for resume 7 through the navigator taken from Koin, then
 * checks its title, its detail and the secondary button. The title must join the two name fields
 * of LanvoRoData with a space, and the detail must show the position "Developer". The test passes
 * once the sheet is gone from the shown screens.
 */
package ru.melrivel.app2.features.lanvoro

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import motivation.LanvoRoNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The experience motivator as its navigator (LanvoRoNavigator) opens it for the experience field: the sheet
 * names the resume it asks about (its owner and position) and closes on "no experience".
 */
@RunWith(RobolectricTestRunner::class)
class ExperienceMotivationTest : AppTest() {

    @Test
    fun theSheetNamesTheResumeAndClosesOnNo() {
        val activity: FragmentActivity =
            AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // No sign-in is set up here, because the sheet is only shown and dismissed and no request
        // is checked.
        GlobalContext.get().get<LanvoRoNavigator>().navigateTo(
            MotivationNavigationModel(
                7, "experiences", MotivationFieldRequired.EXPERIENCE,
                LanvoRoData(7, null, "Developer", null, "Ivan", "Petrov", null), null
            )
        )
        val view = AppBoot.await(activity, backend, "ExperienceMotivationBottomSheetDialogFragment").requireView()
        assertEquals("Ivan Petrov", view.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Developer", view.findViewById<TextView>(R.id.detailText).text.toString())

        // The secondary button is the "no experience" answer; closing the sheet is the only effect
        // checked.
        view.findViewById<TextView>(R.id.secondaryButton).performClick()
        AppBoot.runUntil(activity, backend) { "ExperienceMotivationBottomSheetDialogFragment" !in AppBoot.screens(activity) }
    }
}
