/*
 * Provides the shared behaviour of a suggest screen: a text input whose edits go to the view
 * model, and a list that shows the view model's results. Subclasses supply the input, the list, an
 * optional empty-state view and a factory that turns each SuggestResult into a list item. When the
 * view is created, the UI is set up first and the observers are registered after it. After that,
 * each keystroke calls onSuggestTextChanged, each new result list replaces the adapter's items,
 * and resultEmpty shows or hides the empty view. Pressing Done on the keyboard hides it, clears
 * focus and passes the current text to onAcceptClick.
 */
package ru.melrivel.app2.features.search.ui.suggest.base

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.extensions.showKeyboard
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.presentation.suggest.base.BaseSuggestFragmentViewModel
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Базовый [Fragment] для отображения саджеста
 */
abstract class BaseSuggestFragment<R : Any, VM : BaseSuggestFragmentViewModel<R>, VB : ViewBinding> :
    BaseVMFragment<VM, VB>() {

    /**
     * Suggest screens open without the bottom bar.
     */
    override val isShowBottomBar: Boolean = false
    override val increaseScreenCountForRating: Boolean = false
    /**
     * The adapter lives as long as the fragment and is attached again to the list each time the
     * view is recreated.
     */
    protected val suggestResultAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * A subclass can set this to false to open without focusing the input or showing the keyboard.
     */
    protected open val inputFocusedInitially = true

    /**
     * Инпут для ввода саджеста
     */
    abstract val suggestInput: EditText

    /**
     * Список результатов саджеста
     */
    abstract val suggestResultList: RecyclerView

    /**
     * Пустой список саджеста
     */
    abstract val suggestResultEmptyView: View?

    abstract fun createSuggestItem(data: SuggestResult<R>): BaseSuggestItem

    /**
     * Does nothing by default, so Done only closes the keyboard unless a subclass overrides this.
     */
    open fun onAcceptClick(text: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the observers that fill it are registered.
        initUi()
        iniObservers()
    }

    override fun onStop() {
        super.onStop()

        // Hides the keyboard when the screen stops being visible, even if the input still has
        // focus.
        requireActivity().hideKeyboard()
    }

    private fun initUi() {
        // обработка действий на клавиатуре
        suggestInput.imeOptions = EditorInfo.IME_ACTION_DONE
        suggestInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    suggestInput.hideKeyboard()
                    suggestInput.clearFocus()
                    onAcceptClick(suggestInput.text.toString())
                    true
                }
                else -> false
            }
        }
        // входящий текст в поле ввода
        val initialSuggestText = viewModel.suggestText.value
        // Detaching the watcher while restoring the text keeps setText from sending the same value
        // back to onSuggestTextChanged, and it also stops the watcher from being added twice.
        suggestInput.removeTextChangedListener(suggestTextWatcher)
        suggestInput.setText(initialSuggestText)
        // Puts the cursor at the end of the restored text; with null text it goes to position 0.
        suggestInput.setSelection(initialSuggestText?.length ?: 0)
        suggestInput.addTextChangedListener(suggestTextWatcher)
        // фокус и показ клавиатуры
        if (inputFocusedInitially) {
            suggestInput.requestFocus()
            requireActivity().showKeyboard()
        }
        // регистрация на клики по полю ввода
        suggestInput.setOnClickListener {
            // The view model is told about taps on the input field.
            viewModel.onSuggestInputClick()
        }
        // адаптер для результатов саджеста
        suggestResultList.adapter = suggestResultAdapter
    }

    override fun onDestroyView() {
        // The editor listener refers to this fragment, so it is removed before the view is torn
        // down.
        suggestInput.setOnEditorActionListener(null)
        super.onDestroyView()
    }

    private fun iniObservers() {
        with(viewModel) {
            // обновление результата саджеста
            suggestResult.observe(viewLifecycleOwner, ::onSuggestResultChanged)
            // отображение результата пустого поиска
            resultEmpty.observe(viewLifecycleOwner) { suggestResultEmptyView?.isVisible = it }
        }
    }

    /**
     * Обработка изменения суггест текста
     */
    private val suggestTextWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only this callback does work: it passes the full current text, or null, on every change.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onSuggestTextChanged(s?.toString())
        }
    }

    /**
     * Обработка изменения содержимого списка результатов саджеста
     */
    private fun onSuggestResultChanged(result: List<SuggestResult<R>>) {
        // Each result becomes exactly one item, so three results give three rows, and they replace
        // whatever the adapter showed before.
        suggestResultAdapter.update(result.map { createSuggestItem(it) })
        // Scrolls back to the top so a new result list is shown from its first item.
        suggestResultList.scrollToPosition(0)
    }
}
