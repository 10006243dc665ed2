/*
 * Lets the user pick or type a company name for a CV experience entry. Each suggested String
 * becomes a clickable list item. Picking an item or submitting the search text first runs the base
 * handling, then leaves the screen.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecompany

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemCompanySuggestion

class SuggestCvExperienceCompanyFragment : SuggestBaseFragment<String>() {
    override val viewModel: SuggestCvExperienceCompanyFragmentViewModel by viewModel<SuggestCvExperienceCompanyFragmentViewModelImpl>()

    override fun createItem(data: String): BaseListItem {
        // The click callback routes back into onSuggestionItemClicked, so a tap follows the same
        // path as any other selection.
        return ItemCompanySuggestion(data, ::onSuggestionItemClicked)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)
        // Navigation runs after super, so the base handling of the text finishes before this
        // screen is popped.
        findNavController().navigateUp()
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        findNavController().navigateUp()
    }

    override val titleResId: Int = R.string.company_name

    override val searchFieldHintResId: Int = R.string.company_name
}
