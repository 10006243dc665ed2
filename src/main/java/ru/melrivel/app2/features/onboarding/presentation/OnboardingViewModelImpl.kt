/*
 * Runs the onboarding screen and picks the starting city for the search filter. On creation it
 * requests location permission and then does one of three things: it raises a one-shot denial
 * event, looks up the device location with a time limit, or stores the fallback city. Every stored
 * city, whether found or fallback, goes through setOnboardingLocation. The three button handlers
 * log an analytics event and call interactor.schedule() on an IO job. They then close the screen
 * through the router on a UI job.
 */
package ru.melrivel.app2.features.onboarding.presentation

import app.mapper.FilterCityApplier
import feedback.OnboardingRouter
import contract.OnboardingViewModel
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import permissions.rx.PermissionState
import interactor.ScheduleClickListener
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJobWithErrorHandler
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.location.RequestLocationPermissionUseCase
import ru.melrivel.app2.shared.usecase.location.GetLocationPermissionGrantedUseCase
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import java.util.concurrent.TimeUnit

class OnboardingViewModelImpl(
    private val router: OnboardingRouter,
    private val interactor: ScheduleClickListener,
    private val locationProvider: GetLocationScenario,
    private val permissionChecker: GetLocationPermissionGrantedUseCase,
    private val filterCityUseCase: SetFilterRegionToStorageUseCase,
    private val filterCityStore: FilterCityApplier,
    private val permissionSource: RequestLocationPermissionUseCase,
) : BaseViewModelImpl(), OnboardingViewModel {

    /**
     * Fires once when permission is refused and no rationale may be shown. Observers get it
     * through getPermissionDeniedEvent.
     */
    private val permissionDeniedEvent = SingleLiveEvent<Unit>()

    init {
        uiJobWithErrorHandler({ it.printStackTrace() }) {
            // Only the first emitted permission state is used, and any later emissions are
            // ignored.
            val permissionState: PermissionState = permissionSource().awaitFirst()
            // Denied without a rationale to show: the user has to be told separately
            if (!permissionState.shouldShowRationale && !permissionState.granted) {
                permissionDeniedEvent.value = Unit
            } else {
                // This branch is reached when permission was granted or a rationale may still be
                // shown. The grant is checked again here, and without it the fallback city is
                // stored with no lookup.
                if (permissionChecker()) {
                    isLoading.value = true
                    // Any failure in this job, including a lookup that takes longer than three
                    // seconds, goes to updateLocationError. That handler stores the fallback city
                    // and clears the loading flag.
                    ioJobWithErrorHandler(::updateLocationError) {
                        locationProvider()
                            .timeout(3, TimeUnit.SECONDS)
                            .await()
                            .let { it.toFilterCity() }
                            .let(::setOnboardingLocation)
                        // The loading flag is reset on a UI job because this block runs on an IO
                        // job.
                        uiJob {
                            isLoading.value = false
                        }
                    }
                } else {
                    setOnboardingLocation(null)
                }
            }
        }
    }

    override fun onShowVacanciesClick() {
        ioJob {
            analyticsTracker.logEvent(
                "EnableAutoresponseOnboarding",
                "ONBOARDING-CA-202310_CLICK_SHOW-VACANCIES"
            )
            // The router call is queued only after schedule() returns on the IO job.
            interactor.schedule()
            uiJob {
                router.close()
            }
        }
    }

    override fun showPage() {
        analyticsTracker.logEvent(
            "EnableAutoresponseOnboarding",
            "ONBOARDING-CA-202310_SHOW_PAGE"
        )
    }

    override fun getPermissionDeniedEvent(): SingleLiveEvent<Unit> {
        return permissionDeniedEvent
    }

    override fun onContinueClick() {
        ioJob {
            analyticsTracker.logEvent(
                "EnableAutoresponseOnboarding",
                "ONBOARDING-CA-202310_CLICK_FIND-JOB"
            )
            interactor.schedule()
            uiJob {
                // The onboarding screen is closed before search is opened.
                router.close()
                router.openSearch()
            }
        }
    }

    override fun onCloseClick() {
        ioJob {
            analyticsTracker.logEvent(
                "EnableAutoresponseOnboarding",
                "ONBOARDING-CA-202310_CLICK_CLOSE"
            )
            interactor.schedule()
            uiJob {
                router.close()
            }
        }
    }

    /**
     * The city is written twice: once through filterCityUseCase and once through
     * filterCityStore.updateFilter with the flag set to true.
     */
    private fun setOnboardingLocation(cityFilter: FilterCity?) {
        // Falls back to Moscow when no city could be determined
        val city = cityFilter ?: FilterCity("Москва", 3, true, DataGeoPoint(55.751244, 37.618423))
        ioJob {
            filterCityUseCase(city)
            filterCityStore.updateFilter(city, true)
        }
    }

    /**
     * The error is recorded, and then the fallback city is stored. The whole step runs on a UI
     * job, so the loading flag can be cleared there.
     */
    private fun updateLocationError(error: Throwable) {
        uiJob {
            settingsStore.recordException(error, null)
            error.printStackTrace()
            setOnboardingLocation(null)
            isLoading.value = false
        }
    }
}
