package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModel as ParamFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModelImpl as ParamFilterViewModel

/**
 * Checkbox filter row whose title comes from a fixed string resource and whose state lives in a
 * ParamFilterViewModel.
 */
class FilterHeaderItem(id : Long) : BaseCheckBoxFilterItem<ParamFilterState>(id) {

    private val titleResId: Int = 2132017793

    private val filterViewModel: ParamFilterState by itemViewModel<ParamFilterViewModel>()

    override fun getViewModel(): ParamFilterState = filterViewModel

    override val titleRes get() = titleResId
}
