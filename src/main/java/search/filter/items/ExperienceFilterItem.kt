package search.filter.items

import app.filter2.ExperienceFilterState
import ru.melrivel.app2.features.search.presentation.filter.items.experience.ExperienceFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

/**
 * Multi-select row whose choices are held by ExperienceFilterViewModel.
 */
class ExperienceFilterItem(id: Long) : MultiSelectFilterItem(id) {

    override val viewModel: ExperienceFilterState by viewModel<ExperienceFilterViewModel>()

}
