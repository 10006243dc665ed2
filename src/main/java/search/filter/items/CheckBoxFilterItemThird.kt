package search.filter.items

import checkboxthird.CheckBoxThirdFilterContract
import checkboxthird.CheckBoxThirdFilterViewModel
import org.koin.androidx.viewmodel.ext.android.a_2

class CheckBoxFilterItemThird(id: Long) : BaseCheckBoxFilterItem<CheckBoxThirdFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_area_without_area

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: CheckBoxThirdFilterContract by a_2.a(
        CheckBoxThirdFilterViewModel::class, this, scope, null, 56
    )
}
