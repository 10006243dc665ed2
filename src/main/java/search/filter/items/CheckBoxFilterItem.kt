/*
 * Checkbox filter row labelled search_filter_agencies_exclude. Its state comes from an
 * AgencyFilterItemViewModelImpl, created lazily in the item's scope through itemViewModel the
 * first time getViewModel is called.
 */
package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl

class CheckBoxFilterItem(id: Long) : BaseCheckBoxFilterItem<AgencyFilterItemViewModel>(id) {

    override val titleRes: Int = R.string.search_filter_agencies_exclude

    private val filterViewModel: AgencyFilterItemViewModel by itemViewModel<AgencyFilterItemViewModelImpl>()

    override fun getViewModel(): AgencyFilterItemViewModel = filterViewModel
}
