package ru.melrivel.app2.features.search.ui.items.filter

import experience.ExperienceFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl

/**
 * Multi-select carousel for experience, with options and selection coming from its view model.
 */
class ExperienceCarousel(filterKey: Long) : BaseMultiSelectCarousel(filterKey) {
    override val viewModel: ExperienceFilterViewModel by itemViewModel<ExperienceFilterViewModelImpl>()
}
