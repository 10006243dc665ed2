package ru.melrivel.app2.features.onboarding.presentation.permission

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModel

/**
 * View model for the permission step (a Kotlin interface, so that its implementation's properties override it).
 */
interface PermissionOnboardingFragmentViewModel : BaseOnboardingFragmentViewModel {

    /** Tells the screen whether the permission can still be requested directly. */
    val canCallForPermission: LiveData<Boolean>

    /** Emits Unit as a bare signal to show the system settings for the permission. */
    val showPermissionSettingsRequest: LiveData<Unit>

    fun onRequestPermissionClick()
}
