package ru.melrivel.app2.features.search.ui.suggest.industry

import industry.IndustrySuggestContract
import industry.IndustrySuggestViewModel
import items.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChoosePagingSuggestFragment
import search.SuggestResult
import navigation.Navigable
import suggest3.SuggestFilterItem

class IndustrySuggestFragment : MultiChoosePagingSuggestFragment() {

    /**
     * The view model serves as the navigation target, so suggest results and navigation go through
     * the same instance.
     */
    override val navigable: Navigable get() = viewModel

    override fun createSuggestItem(data: SuggestResult): ListItem =
        SuggestFilterItem(requireContext(), data, viewModel::onSuggestItemClick)

    /**
     * Declared after its use in navigable, which is safe because the delegate is lazy and resolves
     * on first access.
     */
    private val viewModel: IndustrySuggestContract by viewModel<IndustrySuggestViewModel>()
}
