/*
 * Base for repositories that load a list of raw facets and map them to T. Subclasses supply
 * fetchFacets and mapFacet. loadData fetches the list and maps it with a function object built
 * from matchValue, id and this instance.
 */
package ru.melrivel.app2.features.search.data.repository;

import facetmapping.FacetMapper;

import mappers.MapperWrapper;

import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet;

public abstract class BaseFacetRepositoryImpl<T> implements FacetMapper<T> {

    public abstract T mapFacet(ApiV5Facet facet);

    public abstract Single<List<ApiV5Facet>> fetchFacets();

    @Override
    public final SingleMap loadData(Integer id, String matchValue) {
        Single<List<ApiV5Facet>> apiV5FacetListSingle = fetchFacets();
        BaseFacetRepositoryImpl$loadData$1 function = new BaseFacetRepositoryImpl$loadData$1(matchValue, id, (BaseFacetRepositoryImpl<Object>) this);
        MapperWrapper mapFunction = new MapperWrapper(function, 25);
        return new SingleMap<>(apiV5FacetListSingle, mapFunction);
    }
}
