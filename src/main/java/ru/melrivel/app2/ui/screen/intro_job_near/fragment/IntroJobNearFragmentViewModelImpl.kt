/*
 * Links the intro nearby-job screen to the shared filter and to deep-link handling. On
 * construction it subscribes to the filter handler's LiveData without a lifecycle and copies each
 * value into filterData, then unsubscribes in onCleared, so the two stay in sync for the view
 * model's lifetime. Distance changes and detected locations are written back through the filter
 * handler and applied at once, and they return to filterData through that subscription. Both
 * buttons first check for a pending deep link and fall back to their own navigation signal only
 * when there is none.
 */
package ru.melrivel.app2.ui.screen.intro_job_near.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ru.melrivel.app2.components.location.request.RxLocationRequest
import ru.melrivel.app2.components.models.DataSearchLocation
import ru.melrivel.app2.components.models.search.DataSearchLocation as SearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.core.vm.detectlocation.BaseDetectLocationViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.usecase.deeplink.DeepLinkNavigation
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCase
import ru.melrivel.app2.shared.usecase.deeplink.SearchVacancyNavigation

class IntroJobNearFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val deepLinkUseCase: HandlerDeepLinkUseCase,
    private val navHandler: NavigationHandler,
    getLocationScenario: GetLocationScenario,
    rxLocationRequest: RxLocationRequest,
) : BaseDetectLocationViewModelImpl(getLocationScenario, rxLocationRequest),
    IntroJobNearFragmentViewModel {

    override val navigateToMainScreen: MutableLiveData<Any> = MutableLiveData()
    override val navigateDeepLink: MutableLiveData<DeepLinkNavigation> = MutableLiveData()
    override val navigateToFindJob: MutableLiveData<Any> = MutableLiveData()
    override val filterData by lazy {
        MutableLiveData<DataFilter>()
    }

    /**
     * Created once and reused, so the instance removed in onCleared is the same one registered in
     * init; removing any other instance would leave this observer attached.
     */
    private val filterObserver by lazy {
        Observer<DataFilter> {
            filterData.value = it
        }
    }

    init {
        filterHandler.filterData.observeForever(filterObserver)
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
    }


    override fun onFindJobClicked() {
        deepLinkUseCase.getNavigationDeepLink()?.let { navDeepLink ->
            if (navDeepLink is SearchVacancyNavigation) navigateSearchResultNavBar()
            navigateDeepLink.value = navDeepLink
        } ?: run {
            navigateToFindJob.value = Any()
        }
    }

    override fun onNotNowClicked() {
        deepLinkUseCase.getNavigationDeepLink()?.let { navDeepLink ->
            if (navDeepLink is SearchVacancyNavigation) navigateSearchResultNavBar()
            navigateDeepLink.value = navDeepLink
        } ?: run {
            navigateToMainScreen.value = Any()
        }
    }

    /**
     * Called only when the pending deep link is a vacancy search, and it runs before that deep
     * link is emitted.
     */
    private fun navigateSearchResultNavBar() {
        navHandler.navEvent(2)
    }

    override fun onSearchDistanceChanged(distance: Int) {
        // With no filter yet, a default location is used, so only the distance is set; otherwise
        // the current filter's location gets the new distance and keeps its other fields.
        val locationModel = filterData.value?.location ?: SearchLocation()
        locationModel.maxDistance = distance
        filterHandler.onSearchLocationChanged(locationModel)
        filterHandler.applyFilter()
    }

    override fun sendAnalyticsChangeRadius(tag: String, radius: Int) {
        abTestAnalyticsManager.logEvent(
            tag,
            "INTRO-NEARBY_CLICK_RADIUS",
            hashMapOf(
                "radius" to radius,
            )
        )
    }

    override fun userLocationFind(dataSearchLocation: DataSearchLocation) {
        // Copies the detected location into the search model field by field, so maxDistance comes
        // from the input rather than from the current filter.
        filterHandler.onSearchLocationChanged(with(dataSearchLocation) { SearchLocation(geopoint, type, name, shortName, regionId, subwayStationId, maxDistance, hasSubway) })
        filterHandler.applyFilter()
    }
}
