package search.filter.items

import noagencies.NoAgenciesFilterContract
import app.filter.NoAgenciesFilterViewModel
import org.koin.androidx.viewmodel.ext.android.a_2

/**
 * Checkbox filter item whose title comes from titleRes.
 */
class CheckBoxFilterItem(id: Long) : BaseCheckBoxFilterItem<NoAgenciesFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_agencies_exclude

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: NoAgenciesFilterContract by a_2.a(
        NoAgenciesFilterViewModel::class, this, scope, null, 56
    )
}
