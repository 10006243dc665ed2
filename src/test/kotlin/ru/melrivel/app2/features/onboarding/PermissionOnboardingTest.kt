package ru.melrivel.app2.features.onboarding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.features.onboarding.ui.permission.PermissionOnboardingFragment
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The onboarding's location-permission step (app_bottom's permissionOnboardingFragment). No built route leads
 * to it, so the test opens it by its node in the booted app. While the permission is not granted the step
 * offers "allow"; "next" goes on to the location step (OnBoardingV2FeatureCoordinator.openLocationScreen →
 * location_fragment → locationOnboardingFragment). Not driven here: "allow" → granted also goes on, but only after
 * the Play-services location-settings check, which Robolectric's device lacks ("LocationServices.API is not
 * available"); a denial's answer (→ the settings dialog) did not reach the step when fed to RxPermissionsFragment.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionOnboardingTest : AppTest() {

    @Test
    fun theStepOffersThePermissionAndNextGoesOnToTheLocationStep() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" || name == "OnboardingFragment" } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.permissionOnboardingFragment)
        val step = AppBoot.await(activity, backend, "PermissionOnboardingFragment") { it.view != null } as PermissionOnboardingFragment
        val allow = step.requireView().findViewById<View>(R.id.btnAllowPermission)
        assertEquals(View.VISIBLE, allow.visibility)

        step.requireView().findViewById<View>(R.id.btnToNextStep).performClick()
        // The route lands on the location step's node. (Its screen, the v1 LocationOnboardingFragment, is not run
        // here: its view model needs features.onboarding.navigation.OnboardingFeatureCoordinator, which nothing binds.)
        assertTrue(AppBoot.screens(activity).toString(), host.navController.currentDestination?.id == R.id.locationOnboardingFragment)
    }
}
