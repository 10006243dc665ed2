/*
 * Presents a pageable multi-choice list of specializations. Each suggest result becomes a
 * checkable item that reports state changes straight to the view model, and the base fragment
 * reaches the same view model through the overridden viewModel property.
 */
package ru.melrivel.app2.features.search.ui.suggest.specialization

import ru.melrivel.app2.shared.suggester.ui.items.MultiChooseSuggestItem
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChoosePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import app.filters.SpecializationSuggestViewModel
import app.filters.SpecializationSuggestViewModel as SpecializationSuggestViewModelImpl

/**
 * Фрагмент, отображающий список специализаций для выбора
 */
class SpecializationSuggestFragment : MultiChoosePagingSuggestFragment<FilterData, SpecializationSuggestViewModel>() {

    /**
     * Resolved lazily by Koin's viewModel delegate and scoped to this fragment, so one instance
     * serves the base class, the getter below and the item callbacks.
     */
    override val viewModel: SpecializationSuggestViewModel by viewModel<SpecializationSuggestViewModelImpl>()

    fun getSuggestViewModel(): SpecializationSuggestViewModel {
        return viewModel
    }

    fun isSelectAllEnabled(): Boolean = false

    /**
     * requireContext throws if the fragment is not attached, so items can only be built while it
     * is.
     */
    override fun createSuggestItem(data: SuggestResult<FilterData>): Item<*> {
        return MultiChooseSuggestItem(
            context = requireContext(),
            suggestResult = data,
            onItemCheckedChangeListener = viewModel::onItemClicked
        )
    }
}
