/*
 * Filters and trims facet lists for the facet repositories: subclasses supply the raw facets and
 * the mapping to T. loadData keeps facets whose name contains every query word, ignoring case. It
 * stops after limit matches and maps only the facets it keeps.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository

abstract class BaseFacetRepositoryImpl<T>: BaseFacetRepository<T> {
    override fun loadData(limit: Int, query: String?): Single<List<T>> {
        // A null or blank query yields null, so every facet passes; "it dev" becomes ["it", "dev"]
        // and then needs both words in the name.
        val queryItems: List<String>? = query?.split(" ")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        return loadDataInternal()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { item -> queryItems?.all{  item.name.contains(it, true) } ?: true }
            .take(limit.toLong())
            .map(::convertFacetToData)
            .toList(limit)
    }

    abstract fun loadDataInternal(): Single<List<ApiV5Facet>>
    abstract fun convertFacetToData(facet: ApiV5Facet): T

    companion object
}
