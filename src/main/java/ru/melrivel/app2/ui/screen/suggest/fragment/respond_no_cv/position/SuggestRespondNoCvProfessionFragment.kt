/*
 * Shows a suggestion list for picking a position string and returns to the previous screen once a
 * choice is made. Each String suggestion becomes an ItemProfessionSuggestion that reports clicks
 * back here. After the view is created, every non-null value from the view model's positionData is
 * written into the search line.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

class SuggestRespondNoCvProfessionFragment : SuggestBaseFragment<String>() {
    override val titleResId: Int = R.string.position
    override val searchFieldHintResId: Int = R.string.position

    override val viewModel: SuggestRespondNoCvProfessionFragmentViewModel by viewModel<SuggestRespondNoCvProfessionFragmentViewModelImpl>()

    override fun createItem(data: String): BaseListItem =
        ItemProfessionSuggestion(data, ::onSuggestionItemClicked)

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        // Navigation happens only after the base class has handled the click; if navController is
        // null, the screen stays open.
        navController?.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops with the view, and null
        // positions are skipped.
        viewModel.positionData.observe(
            viewLifecycleOwner,
            { position: String? ->
                position?.let { onPositionChanged(it) }
            }
        )
    }

    private fun onPositionChanged(position: String) {
        onSearchLineChanged(position)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)

        // Submitting typed text closes the screen just like picking a suggestion does.
        navController?.navigateUp()
    }
}
