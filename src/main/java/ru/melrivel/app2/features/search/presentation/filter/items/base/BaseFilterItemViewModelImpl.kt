package ru.melrivel.app2.features.search.presentation.filter.items.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.plusAssign
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

/**
 * Base of the filter item view models: shows the value that [getUseCase] reads from the search filter
 * being edited and writes the user's choice back through [setUseCase].
 */
abstract class BaseFilterItemViewModelImpl<V>(
    private val getUseCase: BaseSubscribeSearchFilterUseCase<V>,
    private val setUseCase: BaseUpdateFilterUseCase<V>
) : BaseViewModelImpl(), BaseFilterItemViewModel<V> {

    private val filterValue = MutableLiveData<V>()

    init {
        compositeDisposable += getUseCase(false).subscribe(
            { filterValue.postValue(it) },
            { it.printStackTrace() }
        )
    }

    override fun getFilterValue(): LiveData<V> = filterValue

    /** What the filter's row shows: the filter value, unless the view model offers a list of choices. */
    override val itemsLiveData: LiveData<out V> get() = filterValue

    override fun updateFilter(value: V) {
        setUseCase(value)
    }

    fun sendEvent(event: String, params: Map<String, Any> = emptyMap()) {
        trackEvent(event, params)
    }
}
