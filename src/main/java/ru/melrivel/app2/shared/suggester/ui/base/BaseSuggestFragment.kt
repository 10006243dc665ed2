/*
 * Base screen for picking from a suggestion list. Each edit in the EditText is passed to the view
 * model's onQueryChanged. The view model's suggestTextLiveData keeps the query and is written back
 * into the field on view creation and on resume. The Done action hands the typed text to
 * onSuggestText. Subclasses supply the field, the RecyclerView, the observers and the item
 * rendering. onViewCreated sets up the field first, then attaches groupAdapter, then calls
 * setupLoadState and finally initObservers.
 */
package ru.melrivel.app2.shared.suggester.ui.base

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import suggester.SuggestFragmentViewModel

/**
 * Базовый фрагмент выбора из списка
 */
abstract class BaseSuggestFragment<R, VM : SuggestFragmentViewModel<R>, VB : ViewBinding>
    : BaseVMFragment<VM, VB>() {

    protected val groupAdapter = GroupAdapter<GroupieViewHolder>()
    protected open val autoFocus: Boolean = true
    /**
     * Only onTextChanged does work: a null sequence reaches the view model as a null query.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onQueryChanged(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    override fun onDestroyView() {
        // Clears the Done listener, whose lambda holds this fragment, before the view is torn
        // down.
        getEditText().setOnEditorActionListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground, which pairs with the focus
        // request in onViewCreated.
        requireView().hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        viewModel.suggestTextLiveData.value.let {
            val input = getEditText().text.toString()
            // A null stored query counts as empty, so an empty field is left alone. setText runs
            // with the watcher attached, so the same value is sent back to the view model.
            if ((it ?: "") != input) getEditText().setText(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getEditText()) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, _, _ ->
                onSuggestText(text.toString())
                true
            }

            // Removing the watcher before restoring the text stops setText from reporting the
            // restored value as a new query. It also stops the same watcher from being added
            // twice.
            removeTextChangedListener(getTextWatcher())

            val text = viewModel.suggestTextLiveData.value
            setText(text)
            // Puts the cursor at the end of the restored text; a null query gives position 0.
            setSelection(text?.length ?: 0)

            addTextChangedListener(getTextWatcher())

            if (shouldRequestFocus()) {
                requestFocus()
                // Show the soft keyboard once the field is laid out
                post {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }

        }

        getRecyclerView().adapter = groupAdapter

        setupLoadState()
        initObservers()
    }

    /** The screen's own setup of its toolbar (the multi-choose suggesters wire theirs to the graph); none here. */
    open fun setupLoadState() = Unit

    open fun isSearchEnabled(): Boolean {
        return false
    }

    open fun isTitleEnabled(): Boolean {
        return false
    }

    open fun isClearable(): Boolean {
        return false
    }

    protected open fun shouldRequestFocus(): Boolean {
        return autoFocus
    }

    protected open fun getTextWatcher(): TextWatcher {
        return textWatcher
    }

    protected abstract fun getRecyclerView(): RecyclerView

    /**
     * Called last in onViewCreated, after groupAdapter is attached, so observers can push items
     * into the list straight away.
     */
    protected abstract fun initObservers()

    protected abstract fun getEmptyView(): AppCompatTextView?

    /**
     * Обработчик выбора элемента
     */
    protected open fun onSuggestSelected(item: R?) = Unit

    /**
     * Обработчик текста, ведущего к поисковой подсказке
     */
    protected open fun onSuggestText(text: String?) = Unit

    /**
     * Turns one suggestion result into the Groupie item that shows it in the list.
     */
    protected abstract fun createSuggestItem(data: SuggestResult<R>): Item<*>

    protected abstract fun getEditText(): EditText
}
