package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel as ExperienceFilterContract
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl as ExperienceFilterViewModel
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

class FilterItemEp(id: Long) : MultiSelectFilterItem<ExperienceFilterContract>(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: ExperienceFilterContract by itemViewModel<ExperienceFilterViewModel>()

    override fun getViewModel(): ExperienceFilterContract = filterViewModel
}
