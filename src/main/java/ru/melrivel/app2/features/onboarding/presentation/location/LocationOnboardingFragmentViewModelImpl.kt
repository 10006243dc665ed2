/*
 * View model for the onboarding city step. It fills the location either from the device or from a
 * fixed fallback city, then saves the confirmed city to the search filter and moves on. At
 * construction it loads a location at once and also watches the permission request, reloading on
 * grant or rationale and firing permissionEvent otherwise. loadingLiveData is true only while a
 * device lookup runs.
 */
package ru.melrivel.app2.features.onboarding.presentation.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.shared.mapper.searchfilter.toFilterCity
import ru.melrivel.app2.shared.usecase.location.GetLocationPermissionGrantedUseCase
import ru.melrivel.app2.shared.usecase.location.RequestLocationPermissionUseCase
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.features.onboarding.presentation.location.LocationOnboardingFragmentViewModel
import ru.melrivel.app2.features.onboarding.domain.usecase.SetOnboardingLocationUseCase
import ru.melrivel.app2.features.onboarding.domain.usecase.SubscribeOnboardingLocationUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import permissions.rx.PermissionState as Permission
import ru.melrivel.app2.components.models.search.DataSearchLocation
import kotlinx.coroutines.rx2.rxCompletable

class LocationOnboardingFragmentViewModelImpl constructor(
    getLocationScenario: GetLocationScenario,
    subscribeOnboardingLocationUseCase: SubscribeOnboardingLocationUseCase,
    setOnboardingLocationUseCase: SetOnboardingLocationUseCase,
    private val getLocationPermissionGranted: GetLocationPermissionGrantedUseCase,
    private val regionToStorageUseCase: SetFilterRegionToStorageUseCase,
    private val updateCityFilterUseCase: UpdateCityFilterUseCase,
    onBoardingFeatureCoordinator: OnboardingFeatureCoordinator,
    requestLocationPermissionUseCase: RequestLocationPermissionUseCase
) : BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator), LocationOnboardingFragmentViewModel {

    private val locationScenario = getLocationScenario
    private val setLocationUseCase = setOnboardingLocationUseCase
    private val category = "onboarding-location"
    private val showEventName = "ONBOARDING-CITY_SHOW_PAGE"

    /**
     * Only read here; cities are written through setLocationUseCase.
     */
    private val onboardingLocation: LiveData<FilterCity> = subscribeOnboardingLocationUseCase()

    override fun getLocation() = onboardingLocation

    /**
     * Fired when a permission result is neither granted nor eligible for a rationale.
     */
    val permissionEvent = SingleLiveEvent<Unit>()
    override val loadingLiveData = MutableLiveData<Boolean>(false)

    init {
        // Runs before the permission stream emits, so without permission the fallback city is set
        // at once.
        updateLocation()
        compositeDisposable += requestLocationPermissionUseCase(true)
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { permission: Permission ->
                    if (permission.shouldShowRationale || permission.granted) {
                        updateLocation()
                    } else {
                        permissionEvent.call()
                    }
                }
            )
    }

    override fun getShowEventName() = showEventName

    override fun getCategory() = category

    override fun onConfirmClick() {
        // Does nothing until a city has been loaded.
        val filterCity = onboardingLocation.value ?: return
        // The suspend region-storage call runs first, then the city filter update. On error the
        // exception is recorded and the user still moves on, so a storage failure does not block
        // the step.
        compositeDisposable += Completable.concatArray(
            rxCompletable { regionToStorageUseCase.invoke(filterCity) },
            Completable.fromAction { updateCityFilterUseCase.invoke(filterCity) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    settingsStore.recordException(it, null)
                    onLocationConfirmed()
                },
                onComplete = { onLocationConfirmed() }
            )
    }

    override fun onCloseClick() = coordinator.close()
    /**
     * Here skipping completes onboarding instead of calling the base class's coordinator.skip().
     */
    override fun onSkipClick() = completeOnboarding()

    // The screen's change-location button calls onLocationConfirmed.
    override fun onChangeLocationClick() = onLocationConfirmed()

    fun onLocationConfirmed() {
        coordinator.openNextScreen()
    }

    /**
     * Used when permission is missing, the lookup fails or times out, or the found location maps
     * to no city.
     */
    private fun useMoscowFallback() {
        setLocationUseCase(
            FilterCity(
                "Москва",
                3,
                true,
                DataGeoPoint(55.751244, 37.618423)
            )
        )
    }

    private fun updateLocation() {
        if (getLocationPermissionGranted.invoke()) {
            loadingLiveData.value = true
            // A lookup longer than five seconds takes the onError path: the fallback is set and
            // loading is cleared. Results are handled on the main thread because they set LiveData
            // values.
            compositeDisposable += locationScenario
                .invoke()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        useMoscowFallback()
                        loadingLiveData.value = false
                    },
                    onSuccess = ::dispatchUserLocation
                )
        } else {
            useMoscowFallback()
        }
    }

    private fun dispatchUserLocation(location: DataSearchLocation) {
        val city = location.toFilterCity()
        // toFilterCity can return null, in which case the fallback is used; loading is cleared
        // either way.
        if (city == null) useMoscowFallback()
        else setLocationUseCase(city)
        loadingLiveData.value = false
    }
}
