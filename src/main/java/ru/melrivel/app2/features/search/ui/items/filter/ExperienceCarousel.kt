/*
 * Multi-select carousel for experience options that keeps an ExperienceFilterViewModelImpl,
 * obtained through itemViewModel, in a private property and exposes it through a getViewModel
 * override.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModelImpl

class ExperienceCarousel(filterKey: Long) : BaseMultiSelectCarousel<ExperienceFilterViewModel>(filterKey) {
    private val filterViewModel: ExperienceFilterViewModel by itemViewModel<ExperienceFilterViewModelImpl>()

    override fun getViewModel(): ExperienceFilterViewModel = filterViewModel
}
