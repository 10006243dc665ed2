package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.phone.PhoneFilterViewModelImpl

/**
 * Checkbox filter row whose title comes from a fixed string resource and whose state lives in a
 * PhoneFilterViewModelImpl.
 */
class FilterHeaderItem(id : Long) : BaseCheckBoxFilterItem<PhoneFilterViewModel>(id) {

    private val titleResId: Int = 2132017793

    private val filterViewModel: PhoneFilterViewModel by itemViewModel<PhoneFilterViewModelImpl>()

    override fun getViewModel(): PhoneFilterViewModel = filterViewModel

    override val titleRes get() = titleResId
}
