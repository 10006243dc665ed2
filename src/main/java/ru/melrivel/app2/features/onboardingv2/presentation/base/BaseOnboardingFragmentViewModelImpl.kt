/*
 * Shared base for onboarding screen view models. Back delegates to the coordinator's navigateUp.
 * Close first sets the injected must-show flag to false and then asks the coordinator to close
 * onboarding. Each resume logs an analytics event built from two strings that every subclass must
 * provide. performNavigateNextStep only forwards to onNextClick, which this class leaves to
 * subclasses.
 */
package ru.melrivel.app2.features.onboardingv2.presentation.base

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.component.inject
import ru.melrivel.app2.components.services.crash.CrashReporter
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.storage.appdata.SetOnboardingMustShowUseCase

abstract class BaseOnboardingFragmentViewModelImpl(
    protected val coordinator: OnBoardingV2FeatureCoordinator
) : BaseViewModelImpl(), BaseOnboardingFragmentViewModel {

    /**
     * Both dependencies use Koin's inject delegate, so they are resolved lazily on first access; a
     * missing definition fails at that point, not when the view model is constructed.
     */
    protected val mustShowUseCase: SetOnboardingMustShowUseCase by inject()
    protected val crashReporter: CrashReporter by inject()

    /**
     * Both values are read on every resume, so subclasses must provide non-null strings before the
     * screen first resumes.
     */
    abstract val analyticsScreenName: String
    abstract val analyticsScreenEvent: String

    override fun onBackClick() {
        coordinator.navigateUp()
    }

    override fun onCloseClick() {
        performClose()
    }

    @CallSuper
    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onViewResume() {
        analyticWrapper.logEvent(
            analyticsScreenName,
            analyticsScreenEvent,
        )
    }

    /**
     * The order is fixed: the must-show flag is set to false before the coordinator closes the
     * onboarding flow.
     */
    fun performClose() {
        mustShowUseCase.invoke(false)
        coordinator.closeOnBoarding()
    }

    /**
     * Public entry point that runs the same onNextClick path the screen's own next action uses.
     */
    fun performNavigateNextStep() {
        onNextClick()
    }
}
