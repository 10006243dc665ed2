package search.filter.items

import checkboxsecond.CheckBoxSecondFilterContract
import checkboxsecond.CheckBoxSecondFilterViewModel
import org.koin.androidx.viewmodel.ext.android.a_2

class CheckBoxFilterItemSecond(id: Long) : BaseCheckBoxFilterItem<CheckBoxSecondFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_default

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: CheckBoxSecondFilterContract by a_2.a(
        CheckBoxSecondFilterViewModel::class, this, scope, null, 56
    )
}
