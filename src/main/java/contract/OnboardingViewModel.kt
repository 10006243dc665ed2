package contract

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The enable-autoresponse onboarding screen: its page analytics, the three ways out and the event
 * that tells the screen location permission was denied for good.
 * Declared from its implementation, ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl.
 */
interface OnboardingViewModel : BaseViewModel {

    fun showPage()

    fun getPermissionDeniedEvent(): SingleLiveEvent<Unit>

    fun onShowVacanciesClick()

    fun onContinueClick()

    fun onCloseClick()
}
