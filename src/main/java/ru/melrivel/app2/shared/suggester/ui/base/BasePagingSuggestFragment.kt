/*
 * Base fragment for suggesters whose results arrive as PagingData. Typed text goes to the view
 * model through the text watcher, and each PagingData it publishes is mapped to list items, given
 * an optional header and submitted to a PagingHelper placed after an empty Section in
 * groupAdapter. A load-state listener, attached only while the fragment is started, reports
 * initial loading and toggles the empty view.
 */
package ru.melrivel.app2.shared.suggester.ui.base

import com.xwray.groupie.Item
import com.xwray.groupie.Section
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.shared.suggester.ui.base.BaseSuggestFragment
import paging.PagingHelper
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

abstract class BasePagingSuggestFragment<R : Any, VM: BasePagingSuggestFragmentViewModel<R>, VB: ViewBinding> : BaseSuggestFragment<R, VM, VB>() {

    /**
     * Final so that every subclass uses the paging watcher below.
     */
    final override fun getTextWatcher(): TextWatcher = pagingTextWatcher

    private val pagingTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable) = Unit

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // onQueryChanged decides whether the query is accepted. Only an accepted empty query
            // clears the list here, by scrolling to the top and submitting empty PagingData,
            // without waiting for the view model to publish results.
            if (viewModel.onQueryChanged(text.toString())) {
                if (text.isEmpty()) {
                    getRecyclerView().scrollToPosition(0)
                    pagingHolder.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                }
            }
        }
    }

    /**
     * Declared above the init block, so it already holds a value when init adds it to
     * groupAdapter; Kotlin runs property initializers and init blocks in source order.
     */
    protected val pagingHolder = PagingHelper<Item<*>>()

    override fun initObservers() {
        viewModel.suggestResults.observe(viewLifecycleOwner, ::onSuggestResultChanged)
        viewModel.suggestTextLiveData.observe(viewLifecycleOwner, ::onSuggestTextChanged)
        viewModel.resultEvent.observe(viewLifecycleOwner, ::onSuggestInitialLoadingChanged)
    }

    init {
        // The Section goes in first and the paging holder after it, so paged results always
        // appear below that section.
        groupAdapter.apply {
            add(Section())
            add(pagingHolder)
        }
    }

    open fun getInitialItems(): Item<*>? = null

    open fun getFilteredItems(userInput: String): Item<*>? = null

    open fun onSuggestInitialLoadingChanged(isLoading: Boolean) {}

    open fun onSuggestTextChanged(query: String) {}

    /**
     * Each paged item is mapped through createSuggestItem, and then at most one header is
     * prepended. Example: input "  " uses getInitialItems, while input "Mo" calls
     * getFilteredItems("Mo"). Submitting with the view lifecycle ties the paging collection to the
     * view.
     */
    private fun onSuggestResultChanged(newData: PagingData<SuggestResult<R>>) {
        val items = newData.map { item: SuggestResult<R> -> createSuggestItem(item) }
        val input = viewModel.suggestTextLiveData.value
        val filteredItems = if (input.isNullOrBlank()) getInitialItems() else getFilteredItems(input)
        val updatedData = filteredItems?.let { items.insertHeaderItem(item = it) } ?: items
        pagingHolder.submitData(viewLifecycleOwner.lifecycle, updatedData)
        getRecyclerView().scrollToPosition(0)
    }

    /**
     * Reports refresh loading, then shows the empty view only when refresh has finished, append
     * has reached its end, the adapter holds no items and the input is not blank. Example: a
     * finished search for "xyz" with no rows shows it. Clearing the field hides it even though the
     * list is still empty. A header item counts toward itemCount, so it also keeps the empty view
     * hidden.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states: CombinedLoadStates ->
        onSuggestInitialLoadingChanged(states.refresh is LoadState.Loading)
        val isDataEmpty = states.refresh is LoadState.NotLoading
                && states.append.endOfPaginationReached
                && groupAdapter.itemCount < 1
        getEmptyView()?.let {
            it.isVisible = isDataEmpty && getEditText().text.isNullOrBlank().not()
        }
    }

    /**
     * The listener is attached only between onStart and onStop, so load states are handled only
     * while the fragment is started; both methods are final to keep that pairing.
     */
    final override fun onStart() {
        super.onStart()
        pagingHolder.addLoadStateListener(loadStateListener)
    }

    final override fun onStop() {
        pagingHolder.removeLoadStateListener(loadStateListener)
        super.onStop()
    }
}
