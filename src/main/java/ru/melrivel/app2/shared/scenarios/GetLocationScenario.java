/*
 * Takes the Single from LocationRepository and passes its value through two asynchronous steps in
 * turn. GetLocationScenario$invoke$1 flat-maps the location, then GetLocationScenario$invoke$2
 * flat-maps that result; both steps are bound to this.
 */
package ru.melrivel.app2.shared.scenarios;

import io.reactivex.Single;

import app.captcha.MappingFunction;

import io.reactivex.internal.operators.single.SingleFlatMap;

import cities.CityMapper;

import geocoder.GeocoderMapper;

import location.LocationRepository;

import rx.adapters.CallbackFunctionAdapter;

public final class GetLocationScenario {
    public final LocationRepository locationRepository;
    public final CityMapper cityMapper;
    public final GeocoderMapper geocoderMapper;

    public GetLocationScenario(LocationRepository locationRepository, GeocoderMapper geocoderMapper, CityMapper cityMapper) {
        this.locationRepository = locationRepository;
        this.geocoderMapper = geocoderMapper;
        this.cityMapper = cityMapper;
    }

    public final SingleFlatMap invoke() {
        Single location = this.locationRepository.getLocation();
        MappingFunction mappingFunction = new MappingFunction(new GetLocationScenario$invoke$1(this), 0);
        // getClass() throws NullPointerException if getLocation() returned null, before any
        // operator is built.
        location.getClass();
        return new SingleFlatMap(new SingleFlatMap(location, mappingFunction), new CallbackFunctionAdapter(new GetLocationScenario$invoke$2(this), 27));
    }
}
