package ru.melrivel.app2.features.onboardingv2.presentation.position

import androidx.lifecycle.LiveData
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModel

/**
 * The position step: the chosen position (null while none is chosen) and opening its suggester.
 */
interface PositionOnboardingFragmentViewModel : BaseOnboardingFragmentViewModel {

    val position: LiveData<String?>

    fun onPositionClick()
}
