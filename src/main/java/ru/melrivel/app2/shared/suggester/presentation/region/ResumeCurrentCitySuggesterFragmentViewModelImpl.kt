/*
 * Backs a city suggester: typed queries page through city and settlement suggestions, and a
 * location action can fill in the city from the device position. The paging side only supplies the
 * PagingSource; search state and the disposables come from BaseRegionSearchPagingDelegate.
 * requestPermission must run first, since updateLocation does nothing without a granted
 * permission. On success the resolved region reaches the fragment through regionEvent, while
 * isLoading and error messages track the request.
 */
package ru.melrivel.app2.shared.suggester.presentation.region

import androidx.paging.PagingSource
import extensions.addToDisposables
import extensions.toFilterCity
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import mappers.toDataRegion
import navigation.NavigationController
import permissions.PermissionChecker
import ru.melrivel.app2.rxpermissions.PermissionRequester
import app.search5.RegionSuggestLoader
import app.region.search2.BaseRegionSearchPagingDelegate
import app.region.search2.CitySuggestViewModel
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.scenarios.GetLocationScenario2
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.domain.models.RegionType
import schedulers.AppSchedulers
import app.services.ServiceHelpers

class ResumeCurrentCitySuggesterFragmentViewModelImpl(
    name: String,
    private val regionRepository: RegionSuggestLoader,
    private val filterInteractor: NavigationController,
    private val permissionChecker: PermissionChecker,
    private val locationProvider: PermissionRequester,
    private val locationService: GetLocationScenario2
) : BaseRegionSearchPagingDelegate(name, regionRepository), CitySuggestViewModel {
    /**
     * Each new query gets a fresh source from the loader, asking only for the CITY_AND_SETTLEMENTS
     * region type.
     */
    override fun createPagingSource(query: String): PagingSource<Int, DataRegion> {
        return regionRepository.load(
            query,
            ServiceHelpers.singletonListOf(RegionType.CITY_AND_SETTLEMENTS)
        )
    }

    /**
     * Events the fragment observes: the first fires when permission is denied for good, the second
     * carries the region resolved from the device location.
     */
    override val permissionDeniedEvent = SingleLiveEvent<Unit>()
    override val regionEvent = SingleLiveEvent<DataRegion>()

    override fun requestPermission() {
        if (permissionChecker.isGranted()) {
            updateLocation()
        } else {
            // The subscription goes into the inherited disposables so it is disposed along with
            // them; errors from the permission request are only printed.
            addToDisposables(
                disposables,
                locationProvider.request().subscribeBy(
                    onNext = { permission ->
                        // denied and the system will not show the request again
                        if (!permission.shouldShowRationale && !permission.granted) {
                            permissionDeniedEvent.value = Unit
                        } else {
                            // Reached when permission was granted or when the request may still be
                            // shown again; updateLocation checks the permission again, so a plain
                            // denial ends there without fetching a location.
                            updateLocation()
                        }
                    },
                    onError = { error ->
                        error.printStackTrace()
                    }
                )
            )
        }
    }

    override fun onCitySelected(city: FilterCity) {
        filterInteractor.isStateSaved()
    }

    private fun updateLocation() {
        // Repeated check because the call from requestPermission's else-branch can arrive while
        // permission is still denied; in that case isLoading is left untouched and no request
        // starts.
        if (permissionChecker.isGranted()) {
            isLoading.value = true
            // The location request fails with a timeout error after 5 seconds, which lands in
            // onError below. Results are observed on the main thread because they set LiveData
            // values directly. isLoading is reset to false on both success and error.
            addToDisposables(
                disposables,
                locationService()
                    .timeout(5, TimeUnit.SECONDS)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = {
                            val city = it.toFilterCity()
                            if (city != null) {
                                // Converted to DataRegion, the type that regionEvent carries.
                                val region = city.toDataRegion()
                                regionEvent.value = region
                                filterInteractor.isStateSaved()
                            } else {
                                // A position that toFilterCity cannot turn into a city shows
                                // map_error, and no region is emitted.
                                errorMessage().showResError(R.string.map_error)
                            }
                            isLoading.value = false
                        },
                        onError = {
                            settingsStore.report(it, null)
                            it.printStackTrace()
                            errorMessage().showResError(R.string.map_error)
                            isLoading.value = false
                        }
                    )
            )
        }
    }
}
