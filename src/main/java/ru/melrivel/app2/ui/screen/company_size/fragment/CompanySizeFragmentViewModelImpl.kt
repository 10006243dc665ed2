/*
 * Loads the company size dictionary and keeps each size's selection in step with the filter
 * handler. Two sources feed the state: the dictionary request fills companySizes, and the filter
 * observer stores the latest DataFilter. Each one calls initFilterParams, which only acts once
 * both are present, so they may arrive in either order. Taps toggle a size, send all selected
 * sizes to the handler and apply the filter. The filter observer and the request are both released
 * in onCleared.
 */
package ru.melrivel.app2.ui.screen.company_size.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.shared.mapper.filter.companysize.toFilterDataModel
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class CompanySizeFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CompanySizeFragmentViewModel {

    /**
     * Null until the dictionary loads. It is a separate list from the one first posted to listData
     * but holds the same item objects, so toggling isSelected here changes those items too.
     */
    private var companySizes: MutableList<DataFilterCompanySize>? = null
    private var dataFilter: DataFilter? = null
    private var dictionaryDisposable: Disposable? = null

    override val listData: MutableLiveData<List<DataFilterCompanySize>> by lazy {
        MutableLiveData<List<DataFilterCompanySize>>()
    }

    private val filterObserver: Observer<DataFilter> by lazy {
        Observer<DataFilter> { dataFilter ->
            this.dataFilter = dataFilter
            initFilterParams()
        }
    }

    /**
     * observeForever is not bound to any lifecycle, so the observer must be removed here or the
     * handler would keep this view model alive.
     */
    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        dictionaryDisposable?.dispose()
    }

    init {
        filterHandler.filterData.observeForever(filterObserver)
        // The flag is set before the request starts and cleared on both success and error, so the
        // progress view cannot stay visible.
        isLoading().value = true
        dictionaryDisposable = dictionaryUseCase.getCompanySizesDictionary()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    isLoading().value = false
                },
                onSuccess = {
                    isLoading().value = false
                    val result =
                        it.map {
                            it.toFilterDataModel()
                        }
                    listData.value = result
                    companySizes = result.toMutableList()
                    initFilterParams()
                }
            )
    }

    override fun onItemClick(position: Int) {
        // Only an explicit false becomes true: true and null both become false. The position must
        // be a valid index, or get throws.
        companySizes?.get(position)?.isSelected = companySizes?.get(position)?.isSelected == false
        companySizes?.let { list ->
            filterHandler.onCompanySizeChanged(
                list.filter { it.isSelected == true }.toMutableList()
            )
        }
        // Runs after the handler has the new selection, so the filter is applied with the
        // just-toggled size.
        applyFilter()
    }

    // Restores the selection of each company size from the current filter
    private fun initFilterParams() {
        // Sizes absent from the filter, or a filter with no size list, end up unselected. For
        // example, with sizes 1 and 3 and a filter holding id 3 as selected, 1 becomes false and 3
        // becomes true.
        dataFilter?.let { dataFilter ->
            companySizes?.let { list ->
                if (list.isNotEmpty()) {
                    companySizes?.forEach { dataCompanySizes ->
                        dataCompanySizes.isSelected =
                            dataFilter.dataFilterCompanySizes?.firstOrNull { it.id == dataCompanySizes.id }?.isSelected
                                ?: false
                    }
                }
                // Posted even when the list is empty, so observers still receive a value.
                listData.value = list
            }
        }

    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }
}
