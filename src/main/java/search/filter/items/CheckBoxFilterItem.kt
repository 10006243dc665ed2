package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModel as NoAgenciesFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.agency.AgencyFilterItemViewModelImpl as NoAgenciesFilterViewModel

/**
 * Checkbox filter item whose title comes from titleRes.
 */
class CheckBoxFilterItem(id: Long) : BaseCheckBoxFilterItem<NoAgenciesFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_agencies_exclude

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: NoAgenciesFilterContract by itemViewModel<NoAgenciesFilterViewModel>()

    override fun getViewModel(): NoAgenciesFilterContract = filterViewModel
}
