/*
 * Loads vacancy search facets from the search API and keeps the last loaded set in memory. Every
 * getter goes through loadFacets and then wraps the result in a SingleMap with its own function
 * object, which turns the facets into one category such as schedules or industries. Only getFacets
 * passes the caller's isOnline flag; all the other getters pass false, so they use the cached set
 * whenever one exists. A network load asks only for the facets field and passes its result to a
 * consumer that holds this instance.
 */
package ru.melrivel.app2.features.search.data.datasource;

import adapters.ItemMapper;

import rx.adapters.ResultFunctionAdapter;

import functions.SingleMapFunction;

import mappers.HintMapFunction;
import mappers.MapperWrapper;

import app.resume.ResultMapper;

import app.network.api.VacancySearchApi;

import adapters3.ConsumerFunctionAdapter;

import io.reactivex.Single;

import app.services.ServiceHelpers;

import app.advertising.ResponseMapper;

import app.captcha.FilterFunction;

import operators.AutoresponseRequest;

import wrappers.MotivationSingle;

import searchfacets.FacetRepository;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5FilterLocation;
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5SearchFilter;
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facets;
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest;

public final class FacetsDataSourceImpl implements FacetRepository {

    public final VacancySearchApi api;

    /**
     * Null until a network load has finished; while it is null, every call to loadFacets goes to
     * the network.
     */
    public ApiV5Facets cachedFacets;

    /**
     * The one field name requested in each network search.
     */
    public static final List<String> facetFields = ServiceHelpers.singletonListOf("facets");

    public FacetsDataSourceImpl(VacancySearchApi api) {
        this.api = api;
    }

    @Override
    public final SingleMap getWorkSchedules() {
        // Uses the cached set when present and never forces a reload.
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getWorkSchedules$1 function = FacetsDataSourceImpl$getWorkSchedules$1.INSTANCE;
        ResponseMapper mapFunction = new ResponseMapper(function, 23);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    @Override
    public final SingleMap getSchedules() {
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getSchedules$1 function = FacetsDataSourceImpl$getSchedules$1.INSTANCE;
        FilterFunction mapFunction = new FilterFunction(function, 1);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    @Override
    public final SingleMap getIndustries() {
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getIndustries$1 function = FacetsDataSourceImpl$getIndustries$1.INSTANCE;
        ResultMapper mapFunction = new ResultMapper(function, 23);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    @Override
    public final MotivationSingle getFacets(boolean isOnline) {
        // The caller's flag decides whether the cache may be used, and the facets are returned
        // whole, wrapped in MotivationSingle rather than mapped to a category.
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(isOnline);
        return new MotivationSingle<>(apiV5FacetsSingle);
    }

    @Override
    public final SingleMap getProfessions() {
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getProfessions$1 function = FacetsDataSourceImpl$getProfessions$1.INSTANCE;
        MapperWrapper mapFunction = new MapperWrapper(function, 23);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    @Override
    public final SingleMap getExperienceFacets() {
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getExperienceFacets$1 function = FacetsDataSourceImpl$getExperienceFacets$1.INSTANCE;
        ResultFunctionAdapter mapFunction = new ResultFunctionAdapter(function, 28);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    @Override
    public final SingleMap getEmployment() {
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getEmployment$1 function = FacetsDataSourceImpl$getEmployment$1.INSTANCE;
        ItemMapper mapFunction = new ItemMapper(function, 24);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }

    // Cached facets are reused unless a reload is requested; a reload stores the fresh result
    public final Single<ApiV5Facets> loadFacets(boolean isOnline) {
        // The cache is read when loadFacets is called, not when the Single is subscribed, so a
        // load that finishes later does not change a Single that was already returned.
        ApiV5Facets cached = this.cachedFacets;
        Single apiV5FacetsSingle;
        // Example: isOnline false with a cached set returns that set without a request; isOnline
        // true, or no cached set yet, always builds a new request.
        if (!isOnline && cached != null) {
            apiV5FacetsSingle = Single.just(cached);
        } else {
            ApiV5FilterLocation location = new ApiV5FilterLocation(null, null, null, null, null, 23, null);
            ApiV5SearchFilter filter = new ApiV5SearchFilter(null, location, null, null, null, 29, null);
            // The filter and location are built with their fields left null, and facetFields names
            // facets as the only field to return.
            ApiV5SearchRequest searchRequest = new ApiV5SearchRequest(filter, facetFields, 0, 0, false, 16, null);
            BaseRequest request = new BaseRequest<>(searchRequest);
            Single response = api.searchVacanciesWithSimilar(request);
            // Turns the raw search response into ApiV5Facets before it is saved.
            SingleMapFunction mapFunction = new SingleMapFunction(FacetsDataSourceImpl$loadRemoteFacets$1.INSTANCE, 25);
            SingleMap remoteFacets = new SingleMap<>(response, mapFunction);
            // Holds this instance, which is the route by which a fresh result reaches
            // cachedFacets.
            FacetsDataSourceImpl$loadAndSaveFacets$1 consumer = new FacetsDataSourceImpl$loadAndSaveFacets$1(this);
            ConsumerFunctionAdapter consumerFunctionAdapter = new ConsumerFunctionAdapter(consumer, 7);
            apiV5FacetsSingle = new AutoresponseRequest<>(remoteFacets, consumerFunctionAdapter);
        }
        return apiV5FacetsSingle;
    }

    @Override
    public final SingleMap getWorkHours() {
        // Like the other category getters, this reloads only when no set is cached yet.
        Single<ApiV5Facets> apiV5FacetsSingle = loadFacets(false);
        FacetsDataSourceImpl$getWorkHours$1 function = FacetsDataSourceImpl$getWorkHours$1.INSTANCE;
        HintMapFunction mapFunction = new HintMapFunction(function, 26);
        return new SingleMap<>(apiV5FacetsSingle, mapFunction);
    }
}
