package ru.melrivel.app2.features.onboarding

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment
import ru.melrivel.app2.features.search.ui.suggest.base.BaseSuggestFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The onboarding's location-permission step (app_bottom's permissionOnboardingFragment). No built route leads
 * to it, so the test opens it by its node in the booted app. While the permission is not granted the step
 * offers "allow"; "next" goes on to the location step (OnBoardingV2FeatureCoordinator.openLocationScreen →
 * location_fragment → locationOnboardingFragment), which shows the default city while the permission is not
 * granted. Its "change" opens the onboarding's region suggest (OnboardingFeatureCoordinator.openNextScreen →
 * onboarding_region_suggest), whose tapped city is the step's region on return; its "confirm" ends the onboarding at
 * the search (finish → close_onboarding, action_global_search). Not driven here: "allow" → granted also goes on, but only after
 * the Play-services location-settings check, which Robolectric's device lacks ("LocationServices.API is not
 * available"); a denial's answer (→ the settings dialog) did not reach the step when fed to RxPermissionsFragment.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionOnboardingTest : AppTest() {

    @Test
    fun theStepOffersThePermissionAndNextGoesOnToTheLocationStepWhichEndsAtTheSearch() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" || name == "OnboardingFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.permissionOnboardingFragment)
        val step = AppBoot.await(activity, backend, "PermissionOnboardingFragment") { it.view != null } as PermissionOnboardingFragment
        val allow = step.requireView().findViewById<View>(R.id.btnAllowPermission)
        assertEquals(View.VISIBLE, allow.visibility)

        step.requireView().findViewById<View>(R.id.btnToNextStep).performClick()
        var location = AppBoot.await(activity, backend, "LocationOnboardingFragment") { it.view != null }
        assertEquals(R.id.locationOnboardingFragment, host.navController.currentDestination?.id)
        AppBoot.runUntil(activity, backend) { location.requireView().findViewById<TextView>(R.id.tvRegion).text.toString() == "Москва" }

        // "change" → the region suggest; the typed part of a name lists the backend's cities, a tap picks one
        location.requireView().findViewById<View>(R.id.btnLocationChange).performClick()
        val suggest = AppBoot.await(activity, backend, "OnboardingRegionSuggestFragment") { it.view != null } as BaseSuggestFragment<*, *, *>
        suggest.suggestInput.setText("Kaz")
        val rows = suggest.requireView().findViewById<RecyclerView>(R.id.rvSuggestResult)
        AppBoot.runUntil(activity, backend) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val city = first.findViewById<TextView>(R.id.tvSuggestSearchText).text.toString()
        assertTrue(backend.requests.toString(), backend.requests.any { "regions/suggest" in it })
        first.performClick()
        location = AppBoot.await(activity, backend, "LocationOnboardingFragment") { it.view != null }
        AppBoot.runUntil(activity, backend) { location.requireView().findViewById<TextView>(R.id.tvRegion).text.toString() == city }

        // "confirm" ends the onboarding: the search screen shows
        location.requireView().findViewById<View>(R.id.btnLocationConfirm).performClick()
        AppBoot.await(activity, backend, "SearchFragment")
    }
}
