package ru.melrivel.app2.features.search.ui.suggest.specialization

import suggest3.SuggestFilterItem
import listitems.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChoosePagingSuggestFragment
import search.SuggestResult
import app.filters.SpecializationSuggestViewModel
import specialization.SpecializationSuggestViewModelImpl
import navigation.Navigable

/**
 * Фрагмент, отображающий список специализаций для выбора
 */
class SpecializationSuggestFragment : MultiChoosePagingSuggestFragment<FilterData>() {

    /**
     * The implementation is requested explicitly while only the interface is exposed to the
     * fragment.
     */
    private val viewModel: SpecializationSuggestViewModel by viewModel<SpecializationSuggestViewModelImpl>()

    override fun getSuggestViewModel(): Navigable {
        return viewModel
    }

    /**
     * A select-all control is not offered for specializations.
     */
    override fun isSelectAllEnabled(): Boolean = false

    override fun createSuggestItem(data: SuggestResult<FilterData>): ListItem {
        return SuggestFilterItem(
            context = requireContext(),
            data = data,
            clickListener = viewModel::onSuggestItemClick
        )
    }
}
