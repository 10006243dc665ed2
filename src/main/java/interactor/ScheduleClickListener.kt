package interactor

/**
 * What the onboarding screen runs (on IO) before it closes, whichever way the user leaves it.
 * Declared from its one caller, ru.melrivel.app2.features.onboarding.presentation.OnboardingViewModelImpl.
 */
interface ScheduleClickListener {

    fun schedule()
}
