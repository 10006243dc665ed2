/*
 * Shows a searchable list of position suggestions, turning each suggestion string into a clickable
 * item and seeding the search line from the view model's stored position. When the user picks a
 * suggestion or submits typed text, the base class handles it first and then the screen navigates
 * back.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

class SuggestCvJobWishesProfessionFragment : SuggestBaseFragment<String>() {

    override val titleResId: Int = R.string.position

    override val searchFieldHintResId: Int = R.string.position

    override val viewModel: SuggestCvJobWishesProfessionFragmentViewModelImpl by viewModel()

    override fun createItem(data: String): BaseListItem = ItemProfessionSuggestion(data, this::onSuggestionItemClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed, and
        // each posted position is copied into the search line.
        viewModel.positionData.observe(viewLifecycleOwner, ::onPositionChanged)
    }

    override fun onSuggestionItemClicked(data: String) {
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
