/*
 * Shared base for the onboarding screen view models. Subclasses supply an analytics category and a
 * show-event name, and the pair is logged on each resume event. All navigation goes through the
 * coordinator. Next and completeOnboarding pass false to the injected use case and then tell the
 * coordinator to finish, while back behaves like close.
 */
package ru.melrivel.app2.features.onboarding.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.shared.usecase.storage.appdata.SetOnboardingMustShowUseCase
import org.koin.core.component.inject
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

abstract class BaseOnboardingFragmentViewModelImpl constructor(onBoardingFeatureCoordinator: OnboardingFeatureCoordinator) :
    BaseViewModelImpl(), BaseOnboardingFragmentViewModel {

    protected val coordinator = onBoardingFeatureCoordinator
    /**
     * Koin's inject is lazy, so the use case is looked up only when onboarding first completes.
     */
    private val trackerLazy: Lazy<SetOnboardingMustShowUseCase> = inject()

    abstract fun getShowEventName(): String

    abstract fun getCategory(): String

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onViewResume() {
        analyticWrapper.logEvent(getCategory(), getShowEventName())
    }

    /**
     * Final, so every subclass's next button ends onboarding the same way.
     */
    final override fun onNextClick() {
        completeOnboarding()
    }

    override fun onBackClick() = onCloseClick()

    override fun onCloseClick() = coordinator.close()

    open fun onSkipClick() {
        coordinator.skip()
    }

    fun completeOnboarding() {
        trackerLazy.value(false)
        coordinator.finish()
    }
}
