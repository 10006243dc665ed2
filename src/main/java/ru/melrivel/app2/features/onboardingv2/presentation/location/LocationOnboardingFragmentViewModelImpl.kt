/*
 * Drives the onboarding city step. On creation it either detects the device location, when
 * permission is already granted, or stores the default city, and it listens for permission results
 * so that it can retry detection or ask the view to open system settings. loadingLiveData is true
 * only while a location lookup is running. Confirming saves the shown city to region storage and
 * to the city filter in parallel, then moves to the next step whether or not saving failed.
 */
package ru.melrivel.app2.features.onboardingv2.presentation.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxCompletable

import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingLocationUseCase
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModelImpl
import permissions.rx.PermissionState
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.shared.usecase.location.GetLocationPermissionGrantedUseCase
import ru.melrivel.app2.shared.usecase.location.RequestLocationPermissionUseCase

class LocationOnboardingFragmentViewModelImpl(
    private val getLocationScenario: GetLocationScenario,
    subscribeOnboardingLocationUseCase: SubscribeOnboardingLocationUseCase,
    private val setOnboardingLocationUseCase: SetOnboardingLocationUseCase,
    private val getLocationPermissionGranted: GetLocationPermissionGrantedUseCase,
    private val regionToStorageUseCase: SetFilterRegionToStorageUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
    private val onBoardingFeatureCoordinator: OnBoardingV2FeatureCoordinator,
    private val requestLocationPermissionUseCase: RequestLocationPermissionUseCase,
) : BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator), LocationOnboardingFragmentViewModel {

    override val analyticsScreenName: String = "onboarding-location"
    override val analyticsScreenEvent: String = "ONBOARDING-CITY_SHOW_PAGE"

    override val location: LiveData<FilterCity?> = subscribeOnboardingLocationUseCase()

    override val showPermissionSettingsRequest = SingleLiveEvent<Unit>()

    override val loadingLiveData = MutableLiveData(false)

    init {
        detectUserLocation()

        // Each emitted PermissionState is handled on its own. An error is only printed, and it
        // ends the stream, so no later results arrive.
        compositeDisposable += requestLocationPermissionUseCase()
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { performPermissionRequestResult(it) }
            )
    }

    private fun dispatchUserLocation(location: DataSearchLocation) {
        val newLocation = location.toFilterCity()
        // If the location cannot be mapped to a city, the default city is used instead.
        if (newLocation == null) {
            setDefaultCity()
        } else {
            setOnboardingLocationUseCase(newLocation)
        }

        // Loading is cleared in both branches, so a failed mapping does not leave the spinner on.
        loadingLiveData.value = false
    }

    // Permanently denied permission can only be granted from the system settings
    private fun performPermissionRequestResult(permission: PermissionState) {
        // Example: granted=false with shouldShowRationale=true retries detection, which then finds
        // no permission and stores the default city. Any granted state also retries.
        if (!permission.shouldShowRationale && !permission.granted) {
            showPermissionSettingsRequest.call()
        } else {
            detectUserLocation()
        }
    }

    private fun setDefaultCity() {
        setOnboardingLocationUseCase(FilterCity.default())
    }

    private fun detectUserLocation() {
        // Without permission, the default city is stored at once and the loading flag is never
        // raised.
        if (getLocationPermissionGranted()) {
            loadingLiveData.value = true
            // If no location arrives within 5 seconds, the TimeoutException goes to onError, which
            // stores the default city. Results come back on the main thread because LiveData.value
            // must be set there.
            compositeDisposable += getLocationScenario(false)
                .timeout(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        setDefaultCity()
                        loadingLiveData.value = false
                    },
                    onSuccess = ::dispatchUserLocation
                )
        } else {
            setDefaultCity()
        }
    }

    override fun onBackClick() {
        onCloseClick()
    }

    override fun onChangeLocationClick() {
        onBoardingFeatureCoordinator.openSuggestRegion()
    }

    override fun onConfirmClick() {
        // With no city yet, the tap does nothing.
        val city = location.value ?: return
        // Both saves are subscribed together. Because of delayError, an error from one is reported
        // only after the other finishes, so neither save is cut short.
        compositeDisposable += Completable.mergeArrayDelayError(
            rxCompletable { regionToStorageUseCase(city) },
            Completable.fromAction {
                updateCityFilterUseCase(city)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    crashReporter.recordException(it)
                    performNavigateNextStep()
                },
                onComplete = {
                    performNavigateNextStep()
                }
            )
    }

    override fun onNextClick() {
        // Unlike onConfirmClick, this stores nothing before moving on to the position screen.
        onBoardingFeatureCoordinator.openPositionScreen()
    }

    companion object
}
