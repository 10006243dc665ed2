/*
 * Checkbox filter row labelled search_filter_default. Its state comes from a
 * DisabilityFilterViewModelImpl, created lazily in the item's scope through itemViewModel the
 * first time getViewModel is called.
 */
package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModelImpl

class CheckBoxFilterItemSecond(id: Long) : BaseCheckBoxFilterItem<DisabilityFilterViewModel>(id) {

    override val titleRes: Int = R.string.search_filter_default

    private val filterViewModel: DisabilityFilterViewModel by itemViewModel<DisabilityFilterViewModelImpl>()

    override fun getViewModel(): DisabilityFilterViewModel = filterViewModel
}
