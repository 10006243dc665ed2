/*
 * Runs the search suggestion screen on top of a single-list suggest base class, which gets its
 * input field, empty view, result list and loading indicator from this fragment's view binding.
 * The view model is created with the query from the navigation arguments. Text accepted in the
 * search bar goes to onSearch, and a tapped suggestion goes to onSuggestionSelected. When
 * updateLiveData emits, the screen goes back to an earlier search screen or opens the results
 * screen. A separate button jumps to the categories screen.
 */
package ru.melrivel.app2.features.search.ui.suggest.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.xwray.groupie.Item
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.ui.base.SingleListSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestFragmentArgs
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestItem
import ru.melrivel.app2.features.search.ui.suggest.search.SearchSuggestFragmentDirections.ActionSearchSuggestToSearchResult
import app.search.suggest.SearchSuggestViewModel
import app.search.suggest.SearchSuggestViewModelImpl

internal class SearchSuggestFragment :
    SingleListSuggestFragment() {

    override val binding: FragmentSearchSuggestBinding by viewBinding(FragmentSearchSuggestBinding::bind)

    /**
     * Koin uses the query parameter only when it first creates the view model. Later accesses,
     * including those after a configuration change, reuse that instance, so the view model keeps
     * its initial query.
     */
    private val viewModel: SearchSuggestViewModel by viewModel<SearchSuggestViewModelImpl> {
        parametersOf(args.query)
    }

    private val args by navArgs<SearchSuggestFragmentArgs>()

    override val getSearchEditText: EditText
        get() {
            val searchBar = binding.searchSuggestInput
            return searchBar.editText
        }

    override val emptyView: View
        get() {
            val searchEmpty = binding.tvSearchSuggestEmpty
            return searchEmpty
        }

    override val resultList: RecyclerView
        get() {
            val resultList = binding.rvSearchSuggestResult
            return resultList
        }

    /**
     * The isVisible setter hides the progress view with GONE rather than INVISIBLE, so it takes no
     * space while loading is off.
     */
    override fun setLoading(isLoading: Boolean) {
        val pbLoading = binding.progress
        pbLoading.isVisible = isLoading
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_suggest

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val switchCategories = binding.btnSearchSuggestCategories
        switchCategories.setOnClickListener {
            findNavController().navigate(R.id.categoriesSearchFragment)
        }
        val searchBar = binding.searchSuggestInput
        searchBar.setOnAcceptClickListener {
            viewModel.onSearch(it)
        }

        searchBar.setOnFavoriteClickListener { }

        viewModel.updateLiveData.observe(viewLifecycleOwner) {
            // With inclusive set to false, popBackStack keeps the target screen on top and returns
            // false when that screen is not in the back stack. Because of the short-circuit &&,
            // favorites is tried only when categories is absent. Results open only when both are
            // absent.
            val nc = findNavController()
            // Return to an earlier search screen if one is in the back stack, otherwise open results
            if (!nc.popBackStack(R.id.categoriesSearchFragment, false) &&
                !nc.popBackStack(R.id.favoritesSearchFragment, false)
            ) {
                // Passes null as the results argument, so this path carries no query to the
                // results screen.
                nc.navigateWithSafeArgs(
                    ActionSearchSuggestToSearchResult(null)
                )
            }
        }
    }

    override fun getSuggestViewModel(): SearchSuggestViewModel {
        return viewModel
    }

    override fun createSuggestItem(data: SuggestResult<*>): Item<*> {
        // The base class hands over results with an unknown payload type, and this screen treats
        // them as string suggestions.
        return SearchSuggestItem(data as SuggestResult<String>) { viewModel.onSuggestionSelected(it) }
    }

    override fun isSearchEnabled(): Boolean = true
}
