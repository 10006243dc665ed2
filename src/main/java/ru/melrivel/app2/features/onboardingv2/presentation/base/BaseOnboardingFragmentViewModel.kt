package ru.melrivel.app2.features.onboardingv2.presentation.base

import androidx.lifecycle.LifecycleObserver
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * What every onboarding step offers its screen: back, close and next.
 */
interface BaseOnboardingFragmentViewModel : BaseViewModel, LifecycleObserver {

    fun onBackClick()

    fun onCloseClick()

    fun onNextClick()
}
