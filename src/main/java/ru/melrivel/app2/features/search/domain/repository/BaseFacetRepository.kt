/*
 * Declares a generic load of a limited, optionally query-filtered list of items, delivered as one
 * Single.
 */
package ru.melrivel.app2.features.search.domain.repository

import io.reactivex.Single

interface BaseFacetRepository<T> {
    fun loadData(limit: Int, query: String? = null): Single<List<T>>
}
