/*
 * Backs a long-text input screen whose result is handed back through a one-shot event. Close
 * navigates up without publishing anything. Save publishes the text and then navigates up, and the
 * input state itself comes from the base class and the SavedStateHandle.
 */
package ru.melrivel.app2.features.resume.create.presentation.about.experience

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl

internal class AboutExperienceFragmentViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val createResumeCoordinator: CreateResumeCoordinator
) : BaseLongTextInputViewModelImpl(stateHandle),
    AboutExperienceFragmentViewModel {

    /**
     * Holds the text chosen on save, which may be null, and is exposed read-only through
     * getSaveText.
     */
    private val saveText: SingleLiveEvent<String> = SingleLiveEvent()

    override fun getSaveText(): LiveData<String> = saveText

    override fun onCloseClick() {
        createResumeCoordinator.navigateUp()
    }

    override fun onSaveClickInternal(text: String?) {
        // The text is published before navigating up, so it is set by the time this screen leaves.
        saveText.value = text
        createResumeCoordinator.navigateUp()
    }
}
