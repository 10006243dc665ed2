/*
 * Builds the selectable list of work-schedule filter options and keeps its selection in step with
 * a shared filter. On creation it starts observing the handler's filter and loads facets on an IO
 * thread. Each facet with a value becomes an option whose id is that value parsed as an integer.
 * Facet results and filter updates both go through initFilterParams, which works only once both
 * have arrived. Clicks toggle an option, send the selected set back to the handler and apply the
 * filter.
 */
package ru.melrivel.app2.ui.screen.work_schedule.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class WorkScheduleFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase,
    private val abTestingManager: ABTestingManager
) : BaseViewModelImpl(), WorkScheduleFragmentViewModel {

    private val listData = MutableLiveData<List<DataFilterWorkSchedule>>()
    override fun getListData() = listData

    private var dataFilter: DataFilter? = null

    /**
     * The list is a fresh copy of listData's list, but its elements are the same objects, so
     * toggling isSelected here also changes what listData holds.
     */
    private var workSchedule: List<DataFilterWorkSchedule>? = null

    private var facetsDisposable: Disposable? = null

    /**
     * The same lazily created instance is registered in init and removed in onCleared, so removal
     * matches registration.
     */
    private val filterObserver by lazy {
        Observer<DataFilter> { filter ->
            dataFilter = filter
            initFilterParams()
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove it. A value
        // delivered before facets load is stored but ignored until workSchedule exists.
        filterHandler.filterData.observeForever(filterObserver)
        isLoading().value = true
        facetsDisposable = dictionaryUseCase.getFacets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = {
                    isLoading().value = false
                    val data = it.schedules
                        ?.filter { facetEntry ->
                            facetEntry.value != null
                        }
                        ?.map { facetEntry ->
                            DataFilterWorkSchedule(
                                facetEntry.value!!.toInt(),
                                facetEntry.name ?: "",
                                facetEntry.name ?: "",
                                facetEntry.value!!
                            )
                        } ?: listOf()

                    // Schedule with id 7 is hidden for this A/B test group
                    listData.value = if (abTestingManager.isWithoutShiftRelocationTarget) {
                        data.filter { filter -> filter.id != 7 }
                    } else {
                        data
                    }

                    workSchedule = listData.value?.toMutableList()

                    initFilterParams()
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        facetsDisposable?.dispose()
    }

    override fun onItemClick(position: Int) {
        // Flips the flag: false becomes true, true becomes false. A position outside the list
        // throws, and a null list makes this a no-op.
        workSchedule?.get(position)?.isSelected =
            workSchedule?.get(position)?.isSelected == false

        // Only selected options are sent, so an empty list when none are selected.
        workSchedule?.filter { it.isSelected }?.let { filterHandler.onWorkScheduleChanged(it.toMutableList()) }

        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    /**
     * Options missing from the filter become unselected. Example: filter selects id 3 and options
     * are 3 and 5, giving 3 selected and 5 not.
     */
    private fun initFilterParams() {
        if (dataFilter != null) {
            workSchedule?.let { listDataNew ->
                if (listDataNew.isNotEmpty()) {
                    workSchedule?.forEach {
                        it.isSelected =
                            dataFilter?.dataFilterWorkSchedule?.firstOrNull { dataFilterWorkSchedule ->
                                dataFilterWorkSchedule.id == it.id
                            }?.isSelected ?: false
                    }
                }
                listData.value = listDataNew
            }
        }
    }
}
