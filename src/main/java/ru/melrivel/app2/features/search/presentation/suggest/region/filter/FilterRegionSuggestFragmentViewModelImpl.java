/*
 * View model for the region suggestion screen of the search filter. Picking a city writes it into
 * the filter through citySelector and then fires cityEvent. The location path starts at
 * checkLocationPermission: with permission it calls updateLocation at once, otherwise it asks
 * through permissionRequester and hands the answer to performPermissionRequestResult.
 * updateLocation checks permission again, raises the loading flag and subscribes to the location
 * scenario, passing results to handlers that include dispatchUserLocation. Subscriptions are kept
 * in the base class's disposable holder.
 */
package ru.melrivel.app2.features.search.presentation.suggest.region.filter;

import app.mapper.FilterCityApplier;

import app.region.search2.BaseRegionSearchPagingDelegate;

import app.search5.RegionSuggestLoader;

import regionsuggest.FilterRegionSuggestContract;

import schedulers.AppSchedulers;

import permissions.PermissionChecker;
import ru.melrivel.app2.rxpermissions.PermissionRequester;

import app.input.DisposableUtils;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.concurrent.TimeUnit;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.scenarios.GetLocationScenario2;

import common.Unit;

public final class FilterRegionSuggestFragmentViewModelImpl extends BaseRegionSearchPagingDelegate implements FilterRegionSuggestContract {

    /**
     * Carries no data; each firing only signals that a city was chosen.
     */
    public final SingleLiveEvent<Unit> cityEvent;
    public final SingleLiveEvent<Unit> locationEvent;
    public final FilterCityApplier citySelector;
    /**
     * Consulted twice on the location path: once before asking for permission and again inside
     * updateLocation.
     */
    public final PermissionChecker permissionChecker;
    public final PermissionRequester permissionRequester;
    public final GetLocationScenario2 locationScenario;

    public FilterRegionSuggestFragmentViewModelImpl(String warningTitle, RegionSuggestLoader regionSuggestLoader, FilterCityApplier citySelector, PermissionChecker permissionChecker, PermissionRequester permissionRequester, GetLocationScenario2 locationScenario) {
        super(warningTitle, regionSuggestLoader);

        this.citySelector = citySelector;
        this.permissionChecker = permissionChecker;
        this.permissionRequester = permissionRequester;
        this.locationScenario = locationScenario;

        this.cityEvent = new SingleLiveEvent<>();
        this.locationEvent = new SingleLiveEvent<>();
    }

    @Override
    public final SingleLiveEvent getCityEvent() {
        return this.cityEvent;
    }

    @Override
    public final SingleLiveEvent getLocationEvent() {
        return this.locationEvent;
    }

    @Override
    public final void checkLocationPermission() {
        if (this.permissionChecker.hasPermission()) {
            updateLocation();
        } else {
            // The request result is routed by method reference to performPermissionRequestResult,
            // and the requestPermission$1 object is passed as the other handler.
            DisposableUtils.addTo(
                    getDisposableHolder(),
                    SubscribersKt.i(
                            PermissionRequester.request(this.permissionRequester),
                            FilterRegionSuggestFragmentViewModelImpl$requestPermission$1.INSTANCE,
                            null,
                            new FilterRegionSuggestFragmentViewModelImpl$requestPermission$2(
                                    1,
                                    this,
                                    FilterRegionSuggestFragmentViewModelImpl.class,
                                    "performPermissionRequestResult",
                                    "performPermissionRequestResult(Lru/melrivel/app2/rxpermissions/Permission;)V",
                                    0),
                            2
                    )
            );
        }
    }

    @Override
    public final void onCitySelected(FilterCity city) {
        // The filter is changed first and the event second, so observers of cityEvent are notified
        // only after updateFilter has returned.
        this.citySelector.updateFilter(city, false);
        Unit value = Unit.INSTANCE;
        this.cityEvent.m(value);
    }

    public final void updateLocation() {
        // Guards direct calls: without permission nothing happens, not even the loading flag.
        if (this.permissionChecker.hasPermission()) {
            // Raised before subscribing so that progress shows while the location is fetched.
            getLoadingLiveData().m(Boolean.TRUE);
            // The scenario chain gets a five-second argument and the main-thread scheduler from
            // AppSchedulers; one handler is built from this instance and the other refers to
            // dispatchUserLocation.
            DisposableUtils.addTo(
                    getDisposableHolder(),
                    SubscribersKt.e(
                            this.locationScenario.invoke()
                                    .l(5L, TimeUnit.SECONDS)
                                    .i(AppSchedulers.mainThread()),
                            new FilterRegionSuggestFragmentViewModelImpl$updateLocation$1(this),
                            new FilterRegionSuggestFragmentViewModelImpl$updateLocation$2(
                                    1,
                                    this,
                                    FilterRegionSuggestFragmentViewModelImpl.class,
                                    "dispatchUserLocation",
                                    "dispatchUserLocation(Lru/melrivel/app2/components/models/search/DataSearchLocation;)V",
                                    0
                            )
                    ));
        }
    }
}
