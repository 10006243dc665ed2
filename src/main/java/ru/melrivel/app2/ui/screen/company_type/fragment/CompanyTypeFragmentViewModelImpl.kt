/*
 * Loads the company-type dictionary once, maps it to selectable filter items and publishes them
 * through listData, keeping their checked state in step with the shared filter held by
 * filterHandler. Two inputs feed initFilterParams: the dictionary result and each filter update
 * from the handler. It acts only once both are present, so whichever arrives second applies the
 * selection. A click toggles an item, pushes the selected types back to the handler and applies
 * the filter. onCleared detaches the observer and disposes the subscription.
 */
package ru.melrivel.app2.ui.screen.company_type.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.shared.mapper.filter.typecompany.toFilterDataModel
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class CompanyTypeFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), CompanyTypeFragmentViewModel {

    private var typesCompany: MutableList<DataFilterTypeCompany>? = null
    private val listData: MutableLiveData<List<DataFilterTypeCompany>> =
        MutableLiveData<List<DataFilterTypeCompany>>()
    override fun getListData() = listData

    internal var dataFilter: DataFilter? = null

    private var dictionaryDisposable: Disposable? = null

    private val filterObserver by lazy {
        Observer<DataFilter> {
            dataFilter = it
            initFilterParams()
        }
    }

    init {

        // observeForever has no lifecycle owner, so the observer stays attached until the
        // removeObserver call in onCleared.
        filterHandler.filterData.observeForever(filterObserver)

        isLoading().value = true

        dictionaryDisposable = dictionaryUseCase.companyTypeDictionary
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading().value = false

                    val data = it.map { type -> type.toFilterDataModel() }

                    listData.value = data

                    typesCompany = data.toMutableList()

                    initFilterParams()
                },
                onError = {
                    isLoading().value = false
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        filterHandler.filterData.removeObserver(filterObserver)
        dictionaryDisposable?.dispose()
    }

    override fun onItemClick(position: Int) {
        // A null selection counts as unselected, so the first click on such an item sets it to
        // true.
        typesCompany?.get(position)?.isSelected = !(typesCompany?.get(position)?.isSelected ?: false)

        // Sends every selected item, or an empty list when all are unchecked, so the handler
        // always sees the full current selection.
        typesCompany?.filter { it.isSelected }?.toMutableList()?.let { list ->
            filterHandler.onTypeCompanyChanged(list)
        }

        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    // Marks company types as selected according to the current filter
    internal fun initFilterParams() {
        // Until both the dictionary and a filter have arrived this does nothing, and the later of
        // the two triggers it.
        if (dataFilter != null &&
            typesCompany != null
        ) {
            if (typesCompany?.isNotEmpty() == true) {
                typesCompany?.forEach { type ->
                    type.isSelected = dataFilter?.dataFilterTypeCompany?.find { typeCompany -> type.id == typeCompany.id }?.isSelected
                        ?: false
                }
            }

            listData.value = typesCompany
        }
    }
}
