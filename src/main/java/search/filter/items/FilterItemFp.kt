package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModel as PrivaLinContract
import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModelImpl as PrivaLinViewModel
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

class FilterItemFp(id: Long) : MultiSelectFilterItem<PrivaLinContract>(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: PrivaLinContract by itemViewModel<PrivaLinViewModel>()

    override fun getViewModel(): PrivaLinContract = filterViewModel
}
