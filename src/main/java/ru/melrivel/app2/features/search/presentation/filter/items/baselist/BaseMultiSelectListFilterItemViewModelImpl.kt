/*
 * Builds the choices of a multi-select filter row by merging a loaded list with the saved
 * selection. On init, the first saved selection is combined with the subclass's getData result,
 * and each raw item is converted and marked as selected. Saved entries missing from the loaded
 * list are appended. The merged list is posted to liveFilter, which itemsLiveData exposes, and the
 * subscription is held in compositeDisposable.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.baselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModelImpl


import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

abstract class BaseMultiSelectListFilterItemViewModelImpl<RawData>(
    private val useCase: BaseSubscribeSearchFilterUseCase<List<FilterData>>,
    setUseCase: BaseUpdateFilterUseCase<List<FilterData>>
) : BaseFilterItemViewModelImpl<List<FilterData>>(
    useCase,
    setUseCase
), BaseMultiSelectListFilterItemViewModel {

    private val liveFilter: MutableLiveData<List<FilterData>> = MutableLiveData()
    fun getLiveFilter(): LiveData<List<FilterData>> = liveFilter

    /** The row shows every choice (the merged list), the selected ones marked. */
    override val itemsLiveData: LiveData<List<FilterData>> get() = liveFilter

    abstract fun getData(): Single<List<RawData>>

    abstract fun convertRawDataToFilter(data: RawData): FilterData

    final override fun init() {
        // firstOrError reads the selection once, so later filter changes do not rebuild this list;
        // a stream that completes empty ends in onError.
        compositeDisposable += useCase(false).firstOrError()
            .flatMap { filterDataList ->
                getData().map { remoteDataList ->
                    val mergedList = mutableListOf<FilterData>()

                    remoteDataList.forEach {
                        val filterData = convertRawDataToFilter(it)
                        // The match uses FilterData equality via contains, so it depends on how
                        // FilterData defines equals.
                        filterData.selected = filterDataList.contains(filterData)
                        mergedList.add(filterData)
                    }

                    // Append selected items that are missing from the loaded list.
                    mergedList.addAll(filterDataList.filter {
                        // For example, loaded [A, B] and saved [B, C] give [A, B (selected), C].
                        !mergedList.contains(it)
                    })
                    mergedList.toList()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = {
                    // delivered on the io thread: posted to the main thread
                    liveFilter.postValue(it)
                }
            )
    }
}
