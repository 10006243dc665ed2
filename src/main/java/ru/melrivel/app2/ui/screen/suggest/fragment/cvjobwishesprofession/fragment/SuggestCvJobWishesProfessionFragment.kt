/*
 * A search screen for picking a job-wishes position from String suggestions, each shown as an
 * ItemProfessionSuggestion that reports clicks back to this fragment. Once the view is created,
 * every non-null position posted by the view model is passed to onSearchLineChanged. Picking a
 * suggestion or submitting typed text first runs the base handling, then closes the screen with
 * navigateUp.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvjobwishesprofession.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

class SuggestCvJobWishesProfessionFragment : SuggestBaseFragment<String>() {

    override val titleResId: Int = R.string.position
    override val searchFieldHintResId: Int = R.string.position
    override val increaseScreenCountForRating: Boolean = false

    override val viewModel: SuggestCvJobWishesProfessionFragmentViewModelImpl by viewModel()

    override fun createItem(data: String): BaseListItem {
        return ItemProfessionSuggestion(data, this::onSuggestionItemClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null positions are skipped, so only a real value reaches the search line.
        viewModel.positionData.observe(viewLifecycleOwner, { position: String? -> position?.let { onPositionChanged(it) } })
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)

        // Leaves only after the base handler has processed the chosen value.
        findNavController().navigateUp()
    }

    private fun onPositionChanged(position: String) {
        onSearchLineChanged(position)
    }

    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)

        findNavController().navigateUp()
    }

}
