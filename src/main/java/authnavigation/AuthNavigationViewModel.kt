package authnavigation

import androidx.lifecycle.DefaultLifecycleObserver
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The view model of AuthNavigationFragment: it follows the screen's lifecycle (the fragment adds it
 * as an observer) and closes the screen on its button and on the system back press.
 */
interface AuthNavigationViewModel : BaseViewModel, DefaultLifecycleObserver {

    fun onCloseClick()

    fun onBackClick()
}
