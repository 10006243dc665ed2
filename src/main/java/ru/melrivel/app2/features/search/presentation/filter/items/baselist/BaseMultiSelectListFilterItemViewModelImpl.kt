package ru.melrivel.app2.features.search.presentation.filter.items.baselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel

import filterlist.MultiSelectListFilterItemViewModel

import fm.u_2

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

import usecase.AppSearchUseCases

abstract class BaseMultiSelectListFilterItemViewModelImpl<RawData>(
    private val useCase: BaseSubscribeSearchFilterUseCase<List<FilterData>>,
    appUseCases: AppSearchUseCases<List<FilterData>>
) : BaseFilterItemViewModel<List<FilterData>>(
    useCase,
    appUseCases
), MultiSelectListFilterItemViewModel {

    /**
     * Stays empty until a merge succeeds; on error nothing is posted.
     */
    private val liveFilter: MutableLiveData<List<FilterData>> = MutableLiveData()
    final override fun getLiveFilter(): LiveData<List<FilterData>> = liveFilter

    abstract fun getRawDataSingle(): u_2<List<RawData>>

    abstract fun mapToFilterData(rawData: RawData): FilterData

    final override fun init() {
        // The current selection is read first and the raw list is loaded after it, so both are
        // merged in one result.
        compositeDisposable += useCase.getSelectedFilter(false)
            .flatMap { filterDataList ->
                getRawDataSingle().map { remoteDataList ->
                    val mergedList = mutableListOf<FilterData>()

                    remoteDataList.forEach {
                        val filterData = mapToFilterData(it)
                        // Membership uses FilterData equality, so a loaded item counts as selected
                        // only if it equals a selected entry as a whole.
                        filterData.isSelected = filterDataList.contains(filterData)
                        mergedList.add(filterData)
                    }

                    // Append selected items that are missing from the loaded list.
                    mergedList.addAll(filterDataList.filter {
                        // Runs after the loop, so loaded items keep their loaded order and the
                        // leftover selected entries follow at the end with their own isSelected
                        // value.
                        !mergedList.contains(it)
                    })
                    mergedList.toList()
                }
            }
            .subscribeOn(an.a_2.b)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    liveFilter.value = it
                }
            )
    }
}
