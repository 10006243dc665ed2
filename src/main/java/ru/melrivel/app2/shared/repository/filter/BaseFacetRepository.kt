/*
 * Contract for facet sources loaded page by page, with optional query text.
 */
package ru.melrivel.app2.shared.repository.filter

import io.reactivex.Single

interface BaseFacetRepository<T> {
    fun loadData(page: Int, query: String? = null): Single<List<T>>
}
