/*
 * Gives a checkbox filter row its title string resource and its relocation view model, obtained
 * through the itemViewModel delegate.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.relocation.RelocationFilterViewModelImpl
import search.filter.items.BaseCheckBoxFilterItem

/**
 * Checkbox filter row with its own title resource, backed by a RelocationFilterViewModelImpl.
 */
class ListFilterItem(id : Long) : BaseCheckBoxFilterItem<RelocationFilterViewModel>(id) {

    private val titleResId: Int = 2132017794

    private val filterViewModel: RelocationFilterViewModel by itemViewModel<RelocationFilterViewModelImpl>()

    override fun getViewModel(): RelocationFilterViewModel = filterViewModel

    /**
     * A getter over a fixed field, so every read returns the same resource id.
     */
    override val titleRes get() = titleResId
}
