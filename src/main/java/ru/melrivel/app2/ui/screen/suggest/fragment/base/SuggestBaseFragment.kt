/*
 * Builds a generic search-and-suggest screen. A text field sends every edit to the view model. The
 * view model's suggestion list is turned into rows by the subclass's createItem and shown through
 * a diffing adapter. Text the view model pushes back into the field is written with the watcher
 * detached, so it does not start another search. The keyboard search action goes through
 * onSearchTextSubmitted and a row tap goes through onSuggestionItemClicked, and both hide the
 * keyboard.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.base

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentSuggestBaseBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel
import textwatcher.TextWatcherAdapter

abstract class SuggestBaseFragment<D : Any> :
    BaseVMFragment<SuggestBaseFragmentViewModel<D>, FragmentSuggestBaseBinding>() {

    final override val layoutId: Int = R.layout.fragment_suggest_base

    final override val binding: FragmentSuggestBaseBinding by viewBindingFragment(FragmentSuggestBaseBinding::bind)

    @get:StringRes
    protected abstract val titleResId: Int
    @get:StringRes
    protected abstract val searchFieldHintResId: Int

    protected abstract fun createItem(data: D): BaseListItem

    /**
     * The adapter is a fragment field, so it outlasts each view. It is attached in onViewCreated
     * and detached in onDestroyView.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    private val textWatcher = TextWatcherAdapter {
        viewModel.onSearchTextChanged(it?.toString())
    }

    /**
     * The watcher is detached before the clear and append so this programmatic update never
     * reaches onSearchTextChanged. Without that, each value from searchLineTextData would start
     * new searches, first with empty text and then with the new text.
     */
    fun onSearchLineChanged(text: String?) {
        binding.fieldSearch.removeTextChangedListener(textWatcher)
        binding.fieldSearch.text.clear()
        binding.fieldSearch.text.append(text.orEmpty())
        binding.fieldSearch.addTextChangedListener(textWatcher)
    }

    open fun onSearchTextSubmitted(text: String?) {
        viewModel.onSearchTextSubmitted(text)
    }

    /**
     * Overrides must call super, or the click never reaches the view model and the keyboard stays
     * open.
     */
    @CallSuper
    open fun onSuggestionItemClicked(data: D) {
        viewModel.onSuggestionItemClicked(data)
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fieldSearch.addTextChangedListener(textWatcher)
        binding.fieldSearch.setHint(searchFieldHintResId)
        // Only the search action is consumed by returning true. Any other action returns false and
        // keeps its default handling.
        binding.fieldSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchTextSubmitted(binding.fieldSearch.text.toString())
                activity?.hideKeyboard()
                true
            } else {
                false
            }
        }

        binding.toolbar.setTitle(titleResId)

        binding.recycler.adapter = adapter

        with(viewModel) {
            // Each list the view model publishes is mapped through createItem and diffed against
            // the rows already shown.
            suggestionsData.observe(viewLifecycleOwner) { data ->
                adapter.replaceWithDiffUtil(data.map { createItem(it) })
            }
            searchLineTextData.observe(viewLifecycleOwner) {
                onSearchLineChanged(it)
            }
        }

        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }
}
