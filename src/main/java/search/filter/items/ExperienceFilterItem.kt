package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel as ExperienceFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl as ExperienceFilterViewModel
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

/**
 * Multi-select row whose choices are held by ExperienceFilterViewModel.
 */
class ExperienceFilterItem(id: Long) : MultiSelectFilterItem<ExperienceFilterState>(id) {

    private val filterViewModel: ExperienceFilterState by itemViewModel<ExperienceFilterViewModel>()

    override fun getViewModel(): ExperienceFilterState = filterViewModel

}
