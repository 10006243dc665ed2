package ru.melrivel.app2.shared.suggester.ui.base

import adapter.AdapterItem
import adapter.AdapterManager
import adapter.SuggestItem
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
import entity.SuggestEntity
import input.prepare
import keyboard.hideKeyboard
import n2.a
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import search.suggest.SuggestViewModel

/**
 * Базовый фрагмент выбора из списка
 */
abstract class BaseSuggestFragment<R, VM : SuggestViewModel<R>, VB : a>
    : BaseVMFragment<VM, VB>() {

    protected val adapterManager = AdapterManager<AdapterItem>()
    protected open val autoFocus: Boolean = true
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            getViewModel().setSearchText(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    final override fun V() {
        // Clears the editor listener so the view no longer calls onSuggestText once it is torn
        // down.
        getEditText().setOnEditorActionListener(null)
        super.V()
    }

    final override fun c0() {
        super.c0()
        hideKeyboard(z0())
    }

    final override fun g0() {
        super.g0()

        // Puts the view model text back into the field only when it differs, so the cursor doesn't
        // jump and the watcher doesn't fire needlessly.
        getViewModel().suggestText().value.let {
            val input = getEditText().text.toString()
            if (it != input) getEditText().setText(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getEditText()) {
            prepare()
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, _, _ ->
                onSuggestText(text.toString())
                true
            }

            // The watcher is taken off while the text is restored, so setText doesn't send it back
            // to the view model; removing first also stops it being added twice.
            removeTextChangedListener(getTextWatcher())

            val text = getViewModel().suggestText().value
            setText(text)
            // Places the cursor at the end; null text gives position 0.
            setSelection(text?.length ?: 0)

            addTextChangedListener(getTextWatcher())

            // The keyboard is shown from post so the request runs after the field can take input.
            if (shouldRequestFocus()) {
                requestFocus()
                // Show the soft keyboard once the field is laid out
                post {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            setOnClickListener { setDropdownShown(true) }
        }

        getRecyclerView().adapter = adapterManager

        initObservers()
    }

    final override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun isTitleEnabled(): Boolean {
        return false
    }

    open fun isClearable(): Boolean {
        return false
    }

    protected open fun shouldRequestFocus(): Boolean {
        return autoFocus
    }

    /**
     * Subclasses may return their own watcher; the same instance has to come back every time or
     * removeTextChangedListener misses it.
     */
    protected open fun getTextWatcher(): TextWatcher {
        return textWatcher
    }

    protected abstract fun getRecyclerView(): RecyclerView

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

    protected abstract fun mapItem(entity: SuggestEntity<R>): SuggestItem<*>

    protected abstract fun getEditText(): EditText
}
