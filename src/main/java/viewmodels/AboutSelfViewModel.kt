package viewmodels

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel

/** The resume's "about me" text editor (NorriLinFragment): the text as it is typed. */
interface AboutSelfViewModel : BaseLongTextInputViewModel {
    val text: LiveData<String>
}
