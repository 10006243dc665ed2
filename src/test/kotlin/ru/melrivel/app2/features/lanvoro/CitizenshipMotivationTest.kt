/*
 * Opens the citizenship motivation sheet for resume 7 through the navigator taken from Koin, then
 * checks what each of its two buttons sends and where it leads. openSheet starts the app, stores a
 * v4 token, navigates and waits for the sheet. Each test then clears the backend's recorded
 * bodies, so only requests caused by the tap are checked. Bodies are keyed by endpoint, and the
 * EDIT_PARTS entry is the one inspected.
 */
package ru.melrivel.app2.features.lanvoro

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import motivation.LanvoRoNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The citizenship motivator as its navigator (LanvoRoNavigator, ResumeNavigationCoordinator) opens it for a
 * signed-in user's resume: "Yes, Russia" sets the resume's citizenship (me/resume/edit_parts.json, country 1)
 * and the sheet closes; "Another country" opens the resume in its place, sending nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CitizenshipMotivationTest : AppTest() {

    private lateinit var activity: FragmentActivity

    private fun openSheet() {
        activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { n -> "SearchFragment" in n || n == "MainFragment" } }
        // Must come before navigateTo, so the sheet opens for a signed-in user.
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        GlobalContext.get().get<LanvoRoNavigator>()
            .navigateTo(MotivationNavigationModel(7, "citizenship", MotivationFieldRequired.CITIZENSHIP, null, null))
        AppBoot.await(activity, backend, "CitizenshipMotivationBottomSheetDialogFragment")
    }

    /**
     * Looks the sheet up again on each tap rather than holding the fragment from openSheet.
     */
    private fun tap(id: Int) = AppBoot.await(activity, backend, "CitizenshipMotivationBottomSheetDialogFragment")
        .requireView().findViewById<Button>(id).performClick()

    @Test
    fun confirmingRussiaSetsTheResumesCitizenshipAndCloses() {
        openSheet()
        backend.bodies.clear()
        tap(R.id.buttonConfirm)
        // Waits for the sheet to leave before reading bodies. getValue below throws if no edit
        // request was recorded.
        AppBoot.runUntil(activity, backend) { "CitizenshipMotivationBottomSheetDialogFragment" !in AppBoot.screens(activity) }
        val body = backend.bodies.getValue(StandInBackend.EDIT_PARTS)
        // Resume id 7 comes from the navigation model, and country id 1 is what the confirm button
        // must send.
        assertTrue(body, "\"id\":7" in body && "\"country_id\":1" in body)
    }

    @Test
    fun anotherCountryOpensTheResumeInItsPlace() {
        openSheet()
        backend.bodies.clear()
        tap(R.id.buttonClose)
        AppBoot.runUntil(activity, backend) {
            AppBoot.screens(activity).let { "ResumeFragment" in it && "CitizenshipMotivationBottomSheetDialogFragment" !in it }
        }
        // The recorded keys serve as the failure message, showing which requests went out instead.
        assertTrue(backend.bodies.keys.toString(), StandInBackend.EDIT_PARTS !in backend.bodies)
    }
}
