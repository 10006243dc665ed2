/*
 * Gives the multi-select carousel base class its view model and adds no binding of its own.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel as ExperienceFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

/**
 * Multi-select row whose choices are held by ExperienceFilterViewModelImpl.
 */
class ExperienceFilterItem(id: Long) : BaseMultiSelectCarousel<ExperienceFilterState>(id) {

    /**
     * The delegate resolves the implementation class, while the rest of the item sees only the
     * ExperienceFilterState interface.
     */
    private val filterViewModel: ExperienceFilterState by itemViewModel<ExperienceFilterViewModelImpl>()

    override fun getViewModel(): ExperienceFilterState = filterViewModel

}
