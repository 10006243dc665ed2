package closable

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * View model of a closable input screen: the screen hands back presses to [onBackClick] and
 * closes when [closeEvent] fires.
 */
interface BackClickListener : BaseViewModel {

    val closeEvent: LiveData<Unit>

    fun onBackClick()
}
