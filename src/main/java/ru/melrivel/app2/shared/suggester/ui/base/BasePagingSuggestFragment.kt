package ru.melrivel.app2.shared.suggester.ui.base

import adapter.ListItem
import adapter.SuggestAdapter
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map
import androidx.viewbinding.ViewBinding
import search3.SuggestFragmentHost
import paging.PagingDataHolder
import search.SuggestResult
import search.suggest.SuggestViewModel

abstract class BasePagingSuggestFragment<R : Any, VM: SuggestViewModel<R>, VB: ViewBinding> : SuggestFragmentHost<R, VM, VB>() {

    /**
     * Only onTextChanged does work; the other two callbacks are required by TextWatcher and do
     * nothing.
     */
    final override val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable) = Unit

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing here acts when applyQuery returns false. For an accepted empty query the
            // list scrolls to the top and is replaced by empty paging data, so old results are not
            // left on screen.
            if (viewModel.applyQuery(text.toString())) {
                if (text.isEmpty()) {
                    recyclerView.scrollToPosition(0)
                    pagingHolder.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                }
            }
        }
    }

    protected val pagingHolder = PagingDataHolder<ListItem<*>>()

    override fun initObservers() {
        viewModel.pagingResults.observe(viewLifecycleOwner, ::onSuggestResultChanged)
        viewModel.queryText.observe(viewLifecycleOwner, ::onSuggestTextChanged)
        viewModel.initialLoading.observe(viewLifecycleOwner, ::onSuggestInitialLoadingChanged)
    }

    init {
        // The SuggestAdapter goes in first and the paging holder after it, so paged results always
        // appear below that section.
        groupAdapter.apply {
            add(SuggestAdapter().apply {
                setFullSpan(true)
            })
            add(pagingHolder)
        }
    }

    open fun getInitialItems(): ListItem<*>? = null

    open fun getFilteredItems(userInput: String): ListItem<*>? = null

    open fun onSuggestInitialLoadingChanged(isLoading: Boolean) {}

    open fun onSuggestTextChanged(query: String) {}

    private fun onSuggestResultChanged(newData: PagingData<SuggestResult<R>>) {
        // A blank query takes the initial header, any other query takes the filtered one; a null
        // header leaves the paged items as they are.
        val items = newData.map { item: SuggestResult<R> -> mapResult(item) }
        val input = viewModel.queryText.value
        val filteredItems = if (input.isNullOrBlank()) getInitialItems() else getFilteredItems(input)
        val updatedData = filteredItems?.let(items::insertHeaderItem) ?: items
        pagingHolder.submitData(viewLifecycleOwner.lifecycle, updatedData)
        recyclerView.scrollToPosition(0)
    }

    /**
     * The clear button shows only after a finished refresh with no more pages to append, an empty
     * adapter, and non-blank input.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states: CombinedLoadStates ->
        onSuggestInitialLoadingChanged(states.refresh is LoadState.Loading)
        val isDataEmpty = states.refresh is LoadState.NotLoading
                && states.append.endOfPaginationReached
                && groupAdapter.itemCount < 1
        clearButton?.let {
            it.isVisible = isDataEmpty && searchInput.text.isNullOrBlank().not()
        }
    }

    final override fun onStart() {
        super.onStart()
        // The listener is added in onStart and removed in onStop, so load states update the UI
        // only while the fragment is started.
        pagingHolder.addListener(loadStateListener)
    }

    final override fun onStop() {
        pagingHolder.removeListener(loadStateListener)
        super.onStop()
    }
}
