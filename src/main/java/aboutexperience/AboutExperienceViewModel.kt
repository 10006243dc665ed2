package aboutexperience

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel

/** The work experience's description editor: the saved text comes out as a result event. */
interface AboutExperienceViewModel : BaseLongTextInputViewModel {
    fun getResultEvent(): LiveData<String>
}
