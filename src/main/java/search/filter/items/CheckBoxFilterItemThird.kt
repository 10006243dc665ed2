/*
 * Checkbox filter row labelled search_filter_area_without_area. Its state comes from a
 * PensionerFilterViewModelImpl, created lazily in the item's scope through itemViewModel the first
 * time getViewModel is called.
 */
package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModelImpl

class CheckBoxFilterItemThird(id: Long) : BaseCheckBoxFilterItem<PensionerFilterViewModel>(id) {

    override val titleRes: Int = R.string.search_filter_area_without_area

    private val filterViewModel: PensionerFilterViewModel by itemViewModel<PensionerFilterViewModelImpl>()

    override fun getViewModel(): PensionerFilterViewModel = filterViewModel
}
