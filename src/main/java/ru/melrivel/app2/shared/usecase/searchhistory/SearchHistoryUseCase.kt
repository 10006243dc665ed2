/*
 * Contract for a search history of filters: a continuous stream, a one-time load and a save.
 */
package ru.melrivel.app2.shared.usecase.searchhistory

import io.reactivex.Flowable
import io.reactivex.Single

import ru.melrivel.app2.components.models.filter.DataFilter

interface SearchHistoryUseCase {
    fun subscribe(): Flowable<List<DataFilter>>
    fun load(): Single<List<DataFilter>>
    fun save(dataFilter: DataFilter)
}
