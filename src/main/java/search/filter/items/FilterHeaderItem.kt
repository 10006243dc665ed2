package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import app.filter2.ParamFilterState
import app.filter2.ParamFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checkbox filter row whose title comes from a fixed string resource and whose state lives in a
 * ParamFilterViewModel.
 */
class FilterHeaderItem(id : Long) : BaseCheckBoxFilterItem(id) {

    private val titleResId: Int = 2132017793

    override val viewModel: ParamFilterState by viewModel<ParamFilterViewModel>()

    override fun getTitleRes() = titleResId
}
