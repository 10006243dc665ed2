/*
 * Lets the user pick a filter query from suggestions on top of a single-choice suggest base, with
 * a view model created from the query argument. A tapped suggestion and the item built from typed
 * text both send their value to onUserInput. When the view model emits closeEvent, the screen
 * navigates up.
 */
package ru.melrivel.app2.features.search.ui.suggest.search.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import filterscreen.FilterQuerySuggestArgs
import filtersuggest.FilterQuerySuggestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestItem
import suggest3.SuggestTextClickItem

internal class FilterQuerySuggestFragment : SingleChooseSuggestFragment<String, FilterQuerySuggestViewModel>() {

    /**
     * The args delegate is read lazily when the view model is first created, which happens after
     * the fragment has its arguments.
     */
    override val viewModel: FilterQuerySuggestViewModel by viewModel<FilterQuerySuggestViewModel> {
        parametersOf(args.query)
    }

    private val args by navArgs<FilterQuerySuggestArgs>()

    override fun isSearchEnabled(): Boolean = true

    override fun createSuggestItem(data: SuggestResult<String>) =
        SearchSuggestItem(data) {
            viewModel.onUserInput(it)
        }

    /**
     * Builds a clickable item from the raw typed text, so choosing it goes through the same
     * onUserInput path as a suggestion.
     */
    override fun getFilteredItems(userInput: String) =
        SuggestTextClickItem(userInput) {
            viewModel.onUserInput(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and cannot navigate from a dead view.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
