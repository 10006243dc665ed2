/*
 * Drives the onboarding step that asks for location permission. canCallForPermission starts as the
 * inverse of the current grant and is recomputed on lifecycle start. A request click subscribes to
 * the permission stream and routes each result either to the next step or to a settings prompt.
 * Back calls the base performClose, and next opens the location screen through the coordinator.
 * Subscriptions are kept in the base's compositeDisposable.
 */
package ru.melrivel.app2.features.onboarding.presentation.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
// The step of the second onboarding flow: its base (performNavigateNextStep, performClose, analyticsScreenName) and
// coordinator (openLocationScreen, closeOnBoarding) are those of features.onboardingv2.
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModelImpl
import permissions.rx.PermissionState
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.location.GetLocationPermissionGrantedUseCase
import ru.melrivel.app2.shared.usecase.location.RequestLocationPermissionUseCase

class PermissionOnboardingFragmentViewModelImpl(
    private val locationPermissionGrantedUseCase: GetLocationPermissionGrantedUseCase,
    private val requestLocationPermissionUseCase: RequestLocationPermissionUseCase,
    private val featureCoordinator: OnBoardingV2FeatureCoordinator
) : BaseOnboardingFragmentViewModelImpl(featureCoordinator),
    PermissionOnboardingFragmentViewModel {

    /**
     * True while permission is not granted, so the view can offer the request; computed at
     * construction and recomputed in onViewStart.
     */
    override val canCallForPermission: MutableLiveData<Boolean> =
        MutableLiveData(!locationPermissionGrantedUseCase())

    override val analyticsScreenName: String
        get() = ANALYTICS_SCREEN_NAME
    override val analyticsScreenEvent: String
        get() = ANALYTICS_SCREEN_EVENT

    override val showPermissionSettingsRequest: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Runs on ON_START once this object is added as a lifecycle observer, and rereads the grant,
     * so returning to the screen after it changed elsewhere updates the flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onViewStart() {
        canCallForPermission.value = !locationPermissionGrantedUseCase()
    }

    /**
     * Handles one emitted PermissionState. Branches are checked in order, so a granted result wins
     * even if the rationale flag is also set.
     */
    private fun performPermissionRequestResult(permission: PermissionState) {
        when {
            permission.granted -> performNavigateNextStep()
            // Denied but the user may be asked again: the request stays available and the flow
            // still moves to the next step.
            permission.shouldShowRequestPermissionRationale -> {
                canCallForPermission.value = true
                performNavigateNextStep()
            }
            else -> {
                canCallForPermission.value = true
                showPermissionSettingsRequest.call()
            }
        }
    }

    override fun onBackClick() {
        performClose()
    }

    /**
     * Skips the permission request and opens the location screen directly, unlike a granted
     * result, which goes through performNavigateNextStep.
     */
    override fun onNextClick() {
        featureCoordinator.openLocationScreen()
    }

    /**
     * Each click adds a new subscription. Errors are only printed and leave the flag and screen
     * unchanged, and every onNext emission is handled, not just the first.
     */
    override fun onRequestPermissionClick() {
        compositeDisposable += requestLocationPermissionUseCase().subscribeBy(
            onError = Throwable::printStackTrace,
            onNext = { permission -> performPermissionRequestResult(permission) }
        )
    }

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "onboarding-permission"
        private const val ANALYTICS_SCREEN_EVENT ="ONBOARDING-GEO_SHOW_PAGE"
    }
}
