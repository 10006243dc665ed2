package search.filter.items

import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModel as CheckBoxSecondFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.disability.DisabilityFilterViewModelImpl as CheckBoxSecondFilterViewModel

class CheckBoxFilterItemSecond(id: Long) : BaseCheckBoxFilterItem<CheckBoxSecondFilterContract>(id) {

    override val titleRes: Int = R.string.search_filter_default

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: CheckBoxSecondFilterContract by itemViewModel<CheckBoxSecondFilterViewModel>()

    override fun getViewModel(): CheckBoxSecondFilterContract = filterViewModel
}
