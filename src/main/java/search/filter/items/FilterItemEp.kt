/*
 * Multi-select carousel filter item whose state comes from an ExperienceFilterViewModelImpl. It is
 * created lazily through itemViewModel on first access and exposed through the
 * ExperienceFilterContract alias.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel as ExperienceFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

class FilterItemEp(id: Long) : BaseMultiSelectCarousel<ExperienceFilterContract>(id) {

    private val filterViewModel: ExperienceFilterContract by itemViewModel<ExperienceFilterViewModelImpl>()

    override fun getViewModel(): ExperienceFilterContract = filterViewModel
}
