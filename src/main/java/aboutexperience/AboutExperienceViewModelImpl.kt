package aboutexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator

/**
 * Edits the description of a work experience, opened by [ExperienceCoordinator.openComment] with the
 * current text: saving hands the trimmed text back (the screen sends it to the experience form) and
 * goes back; closing goes back and drops the edit.
 */
class AboutExperienceViewModelImpl(
    stateHandle: SavedStateHandle,
    override val initialText: String?,
    private val coordinator: ExperienceCoordinator,
) : BaseLongTextInputViewModelImpl(stateHandle), AboutExperienceViewModel {

    private val resultEvent = SingleLiveEvent<String>()

    override fun getResultEvent(): LiveData<String> = resultEvent

    override fun onCloseClick() {
        coordinator.navigateUp()
    }

    override fun onSaveClickInternal(text: String?) {
        resultEvent.value = text.orEmpty()
        coordinator.navigateUp()
    }
}
