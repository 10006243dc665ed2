package search.filter.items

import app.filter2.ListFilterState
import app.filter2.ListFilterViewModel
import search.filter.items.BaseCheckBoxFilterItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checkbox filter row with its own title resource, backed by a ListFilterViewModel.
 */
class ListFilterItem(id : Long) : BaseCheckBoxFilterItem(id) {

    private val titleResId: Int = 2132017794

    override val viewModel: ListFilterState by viewModel<ListFilterViewModel>()

    override fun getTitleRes() = titleResId
}
