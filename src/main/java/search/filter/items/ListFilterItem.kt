package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModel as ListFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModelImpl as ListFilterViewModel
import search.filter.items.BaseCheckBoxFilterItem

/**
 * Checkbox filter row with its own title resource, backed by a ListFilterViewModel.
 */
class ListFilterItem(id : Long) : BaseCheckBoxFilterItem<ListFilterState>(id) {

    private val titleResId: Int = 2132017794

    private val filterViewModel: ListFilterState by itemViewModel<ListFilterViewModel>()

    override fun getViewModel(): ListFilterState = filterViewModel

    override val titleRes get() = titleResId
}
