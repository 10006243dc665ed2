package ru.melrivel.app2.shared.core.presentation.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel

/**
 * Base view model for long text input screens. The typed text is kept in [stateHandle].
 */
abstract class BaseLongTextInputViewModelImpl(
    protected val stateHandle: SavedStateHandle
): BaseViewModelImpl(), BaseLongTextInputViewModel {

    /**
     * Text the input starts with, null by default.
     */
    protected open val initialText: String?
        get() = null

    private val canClearTextLazy: LiveData<Boolean> by lazy {
        // The current inputText serves as the initial value when the key is absent, so the flag
        // reflects the initial text before the user types.
        stateHandle.getLiveData<String?>(INPUT_TEXT_KEY, getInputText())
            .map { !it.isNullOrEmpty() }
    }

    override fun getCanClearText(): LiveData<Boolean> = canClearTextLazy

    override fun getInputText(): String? = stateHandle[INPUT_TEXT_KEY] ?: initialText?.trim().orEmpty()

    override fun onTextChanged(text: String?) { stateHandle[INPUT_TEXT_KEY] = text }

    override fun onSaveClick() {
        // Trimmed so applyText never receives surrounding whitespace.
        val text = getInputText()?.trim().orEmpty()
        onSaveClickInternal(text)
    }

    override fun onBackClick() {
        val inputText = getInputText()?.trim().orEmpty()
        // Asks to clear only when there is some text on either side and it differs from the
        // initial one, e.g. initial null and typed "  " both count as empty and navigate back.
        if ((initialText.orEmpty().isNotEmpty() || inputText.isNotEmpty()) && inputText != initialText?.trim().orEmpty()) {
            askForClose.value = Unit
        } else {
            onCloseClick()
        }
    }

    private val askForClose = SingleLiveEvent<Unit>()

    override fun getAskForClose(): LiveData<Unit> = askForClose

    /**
     * Called with trimmed text typed by user after submit event occurs on input view.
     */
    abstract fun onSaveClickInternal(text: String?)

    companion object {
        private const val INPUT_TEXT_KEY = "inputText"
    }
}
