package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.soltara.ResumeWizardView
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl

/**
 * Edits the resume's "about me" text, seeded with the caller's text: every change is published in
 * [text] (the screen hands it to the caller, the additional info form, which saves it), so saving
 * and closing only go back.
 */
class AboutSelfViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val router: ResumeWizardView,
) : BaseLongTextInputViewModelImpl(stateHandle), AboutSelfViewModel {

    override val text: LiveData<String> = MutableLiveData(getInputText().orEmpty())

    override fun onTextChanged(text: String?) {
        super.onTextChanged(text)
        (this.text as MutableLiveData<String>).value = text.orEmpty()
    }

    override fun onCloseClick() {
        router.goBack()
    }

    override fun onSaveClickInternal(text: String?) {
        router.goBack()
    }
}
