/*
 * Suggests positions for a CV experience entry on top of the shared suggestion screen with String
 * items. The view model's positionData prefills the search line. Picking a suggestion or
 * submitting typed text first lets the base class handle the value, then closes the screen with
 * navigateUp.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

class SuggestCvExperienceFragment :
    SuggestBaseFragment<String>() {

    override val titleResId = R.string.position
    override val searchFieldHintResId = R.string.position

    override val viewModel: SuggestCvExperienceFragmentViewModelImpl by viewModel()

    override fun createItem(data: String): BaseListItem {
        // Each suggestion string becomes a list item whose click goes back to
        // onSuggestionItemClicked.
        return ItemProfessionSuggestion(data, ::onSuggestionItemClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Each emitted
        // position replaces the search text.
        viewModel.positionData.observe(viewLifecycleOwner) { position: String? -> onPositionChanged(position) }
    }

    override fun onSuggestionItemClicked(data: String) {
        // The base class handles the choice before the screen is left.
        super.onSuggestionItemClicked(data)
        navController?.navigateUp()
    }

    private fun onPositionChanged(position: String?) {
        onSearchLineChanged(position)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)
        navController?.navigateUp()
    }
}
