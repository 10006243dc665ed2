package emptylist

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragment

/**
 * Notifications screen: an empty notification list shows the empty-list placeholder.
 */
class EmptyListObserver(private val fragment: NotificationsFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        fragment.binding.layoutEmptyList.isVisible = value == true
    }
}
