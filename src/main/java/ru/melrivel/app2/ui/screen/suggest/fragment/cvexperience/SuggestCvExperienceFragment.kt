/*
 * A screen for picking a job position from a list of suggestions, built on the shared suggestion
 * base fragment with String items. Once the view exists, it observes the view model's position and
 * pushes each non-null value into the search line. Submitting text or tapping a suggestion runs
 * the base handling first and then navigates up.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperience

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

class SuggestCvExperienceFragment: SuggestBaseFragment<String>() {

    @StringRes
    override val titleResId = R.string.position

    @StringRes
    override val searchFieldHintResId = R.string.position

    override val viewModel: SuggestCvExperienceFragmentViewModelImpl by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null positions are skipped, so an experience with no position leaves the search line
        // untouched.
        viewModel.positionData.observe(viewLifecycleOwner) { position: String? -> position?.let { onPositionChanged(it) } }
    }

    private fun onPositionChanged(position: String) {
        onSearchLineChanged(position)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)
        findNavController().navigateUp()
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        findNavController().navigateUp()
    }

    /**
     * Each row calls back into onSuggestionItemClicked, so tapping a row also navigates up.
     */
    override fun createItem(data: String): BaseListItem = ItemProfessionSuggestion(data, { onSuggestionItemClicked(it) })
}
