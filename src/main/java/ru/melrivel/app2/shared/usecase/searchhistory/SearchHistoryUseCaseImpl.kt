/*
 * Delegates search history to SearchHistoryRepository and only adapts the subscription stream into
 * a Flowable.
 */
package ru.melrivel.app2.shared.usecase.searchhistory

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.repository.searchhistory.SearchHistoryRepository

class SearchHistoryUseCaseImpl(
    private val repository: SearchHistoryRepository
) : SearchHistoryUseCase {

    /**
     * LATEST backpressure keeps only the newest list when the consumer falls behind, so
     * intermediate lists are dropped.
     */
    override fun subscribe(
    ): Flowable<List<DataFilter>> = repository.subscribe().toFlowable(BackpressureStrategy.LATEST)

    override fun load(): Single<List<DataFilter>> = repository.load()

    /**
     * The save returns whatever the repository call returns, with no extra handling.
     */
    override fun save(dataFilter: DataFilter) = repository.save(dataFilter)
}
