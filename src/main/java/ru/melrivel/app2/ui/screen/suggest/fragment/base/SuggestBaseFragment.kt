package ru.melrivel.app2.ui.screen.suggest.fragment.base

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import listitems.Item
import listitems.ItemAdapter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentSuggestBaseBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel
import t0.c0_2
import textwatcher.TextWatcherAdapter

/**
 * Shared search screen: typing filters suggestions through the view model, and a picked item is
 * handed to onSuggestionItemClicked.
 */
abstract class SuggestBaseFragment<D, VM : SuggestBaseFragmentViewModel<D>> :
    BaseVMFragment<VM, FragmentSuggestBaseBinding>() {

    final override fun isSearchEnabled(): Boolean = false

    final override val layoutId: Int = R.layout.fragment_suggest_base

    final override val binding: FragmentSuggestBaseBinding by viewBindingFragment()

    @get:StringRes
    protected abstract val titleRes: Int
    @get:StringRes
    protected abstract val hintRes: Int

    protected abstract fun getViewModel(): VM

    protected abstract fun createItem(data: D): Item

    /**
     * The adapter is created with the fragment rather than the view, so it outlives view
     * recreation and is re-attached in onViewCreated.
     */
    private val adapter = ItemAdapter().apply {
        items = mutableListOf()
    }

    private val textWatcher = TextWatcherAdapter {
        getViewModel().onSearchTextChanged(it?.toString())
    }

    fun setSearchText(text: String?) {
        // The watcher is detached while the text is rewritten, so a value pushed from the view
        // model is not echoed back as a new search that would restart filtering.
        binding.fieldSearch.removeTextChangedListener(textWatcher)
        binding.fieldSearch.text.clear()
        binding.fieldSearch.text.append(text.orEmpty())
        binding.fieldSearch.addTextChangedListener(textWatcher)
    }

    open fun submitSearchText(text: String?) {
        getViewModel().submitQuery(text)
    }

    /**
     * Overrides must call super so the selection still reaches the view model.
     */
    @CallSuper
    open fun onSuggestionItemClicked(data: D) {
        getViewModel().onItemSelected(data)
        c0_2.g(binding.root)?.a()
    }

    @CallSuper
    final override fun c0() {
        super.c0()
        c0_2.g(binding.root)?.a()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fieldSearch.addTextChangedListener(textWatcher)
        binding.fieldSearch.setHint(C(hintRes))
        // Only the search IME action submits and consumes the event; any other action returns
        // false so the default handling still runs.
        binding.fieldSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearchText(binding.fieldSearch.text.toString())
                c0_2.g(view)?.a()
                true
            } else {
                false
            }
        }

        binding.toolbar.setTitle(titleRes)

        binding.recycler.adapter = adapter

        with(getViewModel()) {
            // Every new list fully replaces the adapter items, built through createItem in the
            // order the view model gives.
            observeSuggestions().observe(this@SuggestBaseFragment) { data ->
                adapter.items = data.map { createItem(it) }.toMutableList()
            }
            observeSearchText().observe(this@SuggestBaseFragment) {
                setSearchText(it)
            }
            observeItemClicked().observe(this@SuggestBaseFragment) {
                onSuggestionItemClicked(it)
            }
        }

        // Hides any keyboard left open by the previous screen when this one appears.
        activity?.hideKeyboard()
    }
}
