package ru.melrivel.app2.shared.suggester.ui.base

import adapter.ListItem
import adapter.SuggestAdapter
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import search3.SuggestFragmentHost
import search.SuggestResult
import viewmodels.SingleListSuggestViewModel

/**
 * Suggest screen that shows the whole result list at once, with an optional header item placed
 * before the results.
 */
abstract class BaseSingleListSuggestFragment<
        R : Any,
        VM : SingleListSuggestViewModel<R>,
        VB: ViewBinding
        > : SuggestFragmentHost<R, VM, VB>() {

    protected val adapter = SuggestAdapter()

    init {
        groupAdapter.add(adapter)
    }

    override fun initObservers() {
        viewModel.suggestResults.observe(viewLifecycleOwner, this::onSuggestResultChanged)
        viewModel.emptyResults.observe(viewLifecycleOwner, this::onSuggestResultEmpty)
        viewModel.queryText.observe(viewLifecycleOwner, this::onSuggestTextChanged)
        viewModel.loadingState.observe(viewLifecycleOwner, this::onSuggestLoadingChanged)
    }

    open fun getInitialItems(): ListItem<*>? = null

    open fun getFilteredItems(userInput: String): ListItem<*>? = null

    open fun setLoading(isLoading: Boolean) {}

    open fun onSuggestTextChanged(query: String) {}

    private fun onSuggestResultChanged(results: List<SuggestResult<R>>) {
        val input = viewModel.queryText.value
        val headerItem = if (input.isNullOrBlank()) getInitialItems() else getFilteredItems(input)
        // listOfNotNull drops a missing header, so the list then holds just the mapped results in
        // their given order.
        adapter.update(listOfNotNull(headerItem) + results.map { mapResult(it) })
    }

    private fun onSuggestResultEmpty(isEmpty: Boolean) {
        clearButton?.let {
            // The clear button needs both an empty result and non-blank input; an empty result for
            // a blank query leaves it hidden.
            it.isVisible = isEmpty && searchInput.text.isNullOrBlank().not()
        }
    }

    private fun onSuggestLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }
}
