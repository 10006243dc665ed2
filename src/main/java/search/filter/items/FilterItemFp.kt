/*
 * Multi-select carousel filter item backed by a PrivaLinViewModelImpl. It is created lazily
 * through itemViewModel on first access and exposed through the PrivaLinContract alias.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModel as PrivaLinContract
import ru.melrivel.app2.features.search.presentation.filter.items.industry.PrivaLinViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

class FilterItemFp(id: Long) : BaseMultiSelectCarousel<PrivaLinContract>(id) {

    private val filterViewModel: PrivaLinContract by itemViewModel<PrivaLinViewModelImpl>()

    override fun getViewModel(): PrivaLinContract = filterViewModel
}
