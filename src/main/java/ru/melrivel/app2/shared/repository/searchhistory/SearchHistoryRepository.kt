/*
 * Declares the stored search-filter history: a one-shot read, a live stream of updates, and adding
 * an entry.
 */
package ru.melrivel.app2.shared.repository.searchhistory

import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.models.filter.DataFilter

interface SearchHistoryRepository {
    fun load(): Single<List<DataFilter>>
    fun subscribe(): Observable<List<DataFilter>>
    fun save(dataFilter: DataFilter)
}
