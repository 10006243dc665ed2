package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModel as CheckBoxThirdFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.pensioner.PensionerFilterViewModelImpl as CheckBoxThirdFilterViewModel

class CheckBoxFilterItemThird(id: Long) : BaseCheckBoxFilterItem<CheckBoxThirdFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_area_without_area

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: CheckBoxThirdFilterContract by itemViewModel<CheckBoxThirdFilterViewModel>()

    override fun getViewModel(): CheckBoxThirdFilterContract = filterViewModel
}
