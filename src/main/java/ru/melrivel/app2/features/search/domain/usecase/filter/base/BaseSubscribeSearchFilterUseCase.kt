package ru.melrivel.app2.features.search.domain.usecase.filter.base

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository

abstract class BaseSubscribeSearchFilterUseCase<T>(private val filterRepository: FilterRepository) {

    private var oldValue: T? = null
    protected open val useApplyFilter: Boolean = false

    /**
     * Each stream drops a value equal to the last one it emitted, so subscribers see only real
     * changes. The LATEST strategy keeps just the newest value when downstream is slow.
     */
    operator fun invoke(useApplyFilter: Boolean = false): Flowable<T> {
        return getObservableOnFilter(useApplyFilter)
            .map { convertSearchFilterToFilterModel(it) }
            .distinctUntilChanged()
            .doOnNext { updateOldFilterValue(it) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    @Synchronized
    private fun updateOldFilterValue(newValue: T) {
        oldValue = newValue
    }

    private fun getObservableOnFilter(useApplyFilter: Boolean) =
        if (useApplyFilter) filterRepository.subscribeOnChangeApplyingFilter()
        else filterRepository.subscribeOnChangeFilter()


    abstract fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): T
}
