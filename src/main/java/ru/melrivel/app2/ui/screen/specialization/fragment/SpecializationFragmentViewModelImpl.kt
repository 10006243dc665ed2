/*
 * Loads industry facets into a selectable list of specializations and keeps each item's selection
 * in step with the shared filter held by FilterHandler. The filter observer is registered in init
 * and removed in onCleared. The facet result and each filter update both end in initFilterParams,
 * so selections are marked no matter which arrives first. A click toggles one item, sends every
 * selected item to the handler and applies the filter at once.
 */
package ru.melrivel.app2.ui.screen.specialization.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

class SpecializationFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), SpecializationFragmentViewModel {

    private val listData = MutableLiveData<List<DataFilterSpecialization>>()
    override fun getListData() = listData

    /**
     * Latest filter from the handler; while it is null, initFilterParams changes nothing.
     */
    internal var dataFilter:DataFilter? = null
    /**
     * One observer instance is kept so that removeObserver in onCleared detaches the same object
     * that observeForever registered.
     */
    private val filterObserver by lazy {
        Observer<DataFilter> {
            dataFilter = it
            initFilterParams()
        }
    }

    /**
     * Null until the facets load, so clicks before then change nothing. Its elements are the same
     * objects as those in listData, so toggling one here also changes the item the list shows.
     */
    private var specializations: MutableList<DataFilterSpecialization>? = null

    private var facetsDisposable: Disposable? = null

    init {
        // observeForever has no lifecycle owner, which is why onCleared must remove the observer.
        filterHandler.filterData.observeForever(filterObserver)

        isLoading.value = true
        // The request runs on the io scheduler, and results come back on the main thread because
        // LiveData.value must be set there. For example, a facet with value "135" and a null name
        // becomes an item with id 135 and an empty name. Facets with a null value are dropped. On
        // error only the loading flag is cleared, and the list is never filled.
        facetsDisposable = dictionaryUseCase.getFacets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading.value = false
                    val data = it.industries.orEmpty()
                        .filter { it.value != null }
                        .map { DataFilterSpecialization(it.value!!.toInt(), it.name.orEmpty(), null) }
                        .filter { it.parentId == null }
                    listData.value = data.toMutableList()
                    specializations = data.toMutableList()
                    initFilterParams()
                }, onError = {
                    isLoading.value = false
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the observer and cancels any pending request so neither touches this cleared
        // instance.
        filterHandler.filterData.removeObserver(filterObserver)
        facetsDisposable?.dispose()
    }

    override fun onItemClick(position: Int) {
        // The position indexes specializations, which has the same order as the list that was
        // shown. A position outside it throws.
        specializations?.get(position)?.apply { isSelected = isSelected.not() }
        // The handler always gets the whole selected subset, not just the change. For example,
        // with B selected, clicking A sends [A, B].
        specializations?.let { list ->
            filterHandler.onSpecializationChanged(list.filter { it.isSelected }.toMutableList())
        }
        applyFilter()
    }

    override fun applyFilter() {
        filterHandler.applyFilter()
    }

    private fun initFilterParams() {
        // Rebuilds the selection from the filter. An item is selected only if the filter holds an
        // entry with the same id whose isSelected is true, and every other item is reset to false.
        if (dataFilter != null) {
            specializations?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        val isSelected = dataFilter?.dataFilterSpecializations?.firstOrNull { filterSpecialization ->
                            filterSpecialization.id == it.id
                        }?.isSelected ?: false
                        it.isSelected = isSelected
                    }
                }
                // The list is set again even when it is empty or unchanged, so observers always
                // redraw.
                listData.value = it
            }
        }
    }

    /**
     * A fixed list of specializations, each built with null as the third argument.
     */
    companion object{
        val dummyData = mutableListOf(
            DataFilterSpecialization(119, "Торговля", null),
            DataFilterSpecialization(135, "ИТ, интернет, телеком", null),
            DataFilterSpecialization(148, "Банки, финансовые услуги", null),
            DataFilterSpecialization(155, "Бухгалтерия и экономика предприятия", null),
            DataFilterSpecialization(166, "Страхование", null),
            DataFilterSpecialization(172, "Подбор и управление персоналом", null),
            DataFilterSpecialization(180, "Административный персонал", null),
            DataFilterSpecialization(184, "Охрана и безопасность", null),
            DataFilterSpecialization(195, "Юриспруденция", null),
            DataFilterSpecialization(210, "Маркетинг, реклама, PR", null),
            DataFilterSpecialization(222, "Дизайн", null),
            DataFilterSpecialization(230, "Медиа, издательство", null),
            DataFilterSpecialization(239, "Культура, искусство, развлечения", null),
            DataFilterSpecialization(251, "Образование и наука", null),
            DataFilterSpecialization(266, "Производство, агропром", null),
            DataFilterSpecialization(286, "Недвижимость, риэлторские услуги", null),
            DataFilterSpecialization(291, "Строительство, жкх", null),
            DataFilterSpecialization(307, "Логистика, склады, ВЭД", null),
            DataFilterSpecialization(312, "Водители, перевозки", null),
            DataFilterSpecialization(322, "Автобизнес, автосервис", null),
            DataFilterSpecialization(329, "Красота, фитнес, спорт", null),
            DataFilterSpecialization(334, "Медицина, фармация, ветеринария", null),
            DataFilterSpecialization(393, "Домашний персонал, бытовые услуги", null),
            DataFilterSpecialization(399, "Рестораны, сфера питания", null),
            DataFilterSpecialization(402, "Туризм, гостиничное дело", null),
            DataFilterSpecialization(407, "Работа без спец. подготовки (без сфер)", null),

            )
    }
}
