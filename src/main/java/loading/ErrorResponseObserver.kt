package loading

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragment

/**
 * Notifications screen: while loading the progress shows in place of the content.
 */
class ErrorResponseObserver(private val fragment: NotificationsFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        fragment.binding.progressNotify.isVisible = value == true
        fragment.binding.notifyContent.isVisible = value != true
    }
}
