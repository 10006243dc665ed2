/*
 * Implements the filter region repository on top of DebugStorage. observeCity exposes the stored
 * city stream, and saveCity converts a FilterCity into CityFilterParams before writing it.
 * saveCity follows the Kotlin suspend-function convention of returning either the suspension
 * marker or Unit.
 */
package app.search7;

import analytics3.AnalyticsTracker;

import base.Unit;

import cityfilter.CityFilterParams;

import app.mapping.Continuation;

import debug.DebugStorage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import region.FilterRegionRepository;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.shared.debug.storage.StoredCityFlow;
import ru.melrivel.plugin.abtest.AbTestSetting;

public final class SearchFilterRepository implements FilterRegionRepository {

    public final DebugStorage storage;
    public final AbTestSetting abTestSetting;
    public final AnalyticsTracker analyticsTracker;

    public SearchFilterRepository(DebugStorage storage, AbTestSetting abTestSetting, AnalyticsTracker analyticsTracker) {
        this.storage = storage;
        this.abTestSetting = abTestSetting;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final kotlinx.coroutines.flow.d_2 observeCity() {
        StoredCityFlow cityFlow = storage.getCityFlow();
        // The stored flow is wrapped together with this repository and the constant 1; the wrapper
        // is built anew on each call.
        return new kotlinx.coroutines.flow.d_2(cityFlow, this, 1);
    }

    @Override
    public final Object saveCity(FilterCity filterCity, Continuation<? super Unit> continuation) {
        // The arguments are copied field by field in the order name, id, isRegion, location, which
        // must match the CityFilterParams constructor.
        Object result = storage.saveCity(new CityFilterParams(filterCity.name, filterCity.id, filterCity.isRegion, filterCity.location), continuation);
        // When storage suspends, its marker is returned so the caller suspends too. Any other
        // result is replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
