/*
 * Base fragment for suggesters that receive their results as one complete list rather than in
 * pages. Four view-model LiveData sources drive it: the results list rebuilds one Section with an
 * optional header, the empty flag toggles the empty view, the query text goes to
 * onSuggestTextChanged, and noResultsState is forwarded to setLoading.
 */
package ru.melrivel.app2.shared.suggester.ui.base

import com.xwray.groupie.Item
import com.xwray.groupie.Section
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.shared.suggester.ui.base.BaseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import suggester.SingleListSuggestFragmentViewModel

abstract class BaseSingleListSuggestFragment<
        R : Any,
        VM : SingleListSuggestFragmentViewModel<R>,
        VB: ViewBinding
        > : BaseSuggestFragment<R, VM, VB>() {

    // The single Section that holds the whole list, header included.
    protected val adapter = Section()

    init {
        groupAdapter.add(adapter)
    }

    override fun initObservers() {
        viewModel.suggestResultSource.observe(viewLifecycleOwner, this::onSuggestResultChanged)
        viewModel.resultEmptyMediator.observe(viewLifecycleOwner, this::onSuggestResultEmpty)
        viewModel.suggestTextLiveData.observe(viewLifecycleOwner, this::onSuggestTextChanged)
        viewModel.noResultsState.observe(viewLifecycleOwner, this::onSuggestLoadingChanged)
    }

    open fun getInitialItems(): Item<*>? = null

    open fun getFilteredItems(userInput: String): Item<*>? = null

    open fun setLoading(isLoading: Boolean) {}

    open fun onSuggestTextChanged(query: String) {}

    // Rebuilds the full list on each emission: the optional header (getInitialItems for null or
    // blank input, getFilteredItems otherwise), then one item per result; Section.update diffs the
    // new list against its previous contents.
    private fun onSuggestResultChanged(results: List<SuggestResult<R>>) {
        val input = viewModel.suggestTextLiveData.value
        val headerItem = if (input.isNullOrBlank()) getInitialItems() else getFilteredItems(input)
        adapter.update(listOfNotNull(headerItem) + results.map { createSuggestItem(it) })
    }

    // The empty view appears only when the view model's empty flag is set and the input is not
    // blank, so an empty field keeps it hidden.
    private fun onSuggestResultEmpty(isEmpty: Boolean) {
        getEmptyView()?.let {
            it.isVisible = isEmpty && getEditText().text.isNullOrBlank().not()
        }
    }

    // noResultsState values go unchanged to setLoading, which does nothing unless a subclass
    // overrides it.
    private fun onSuggestLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }
}
