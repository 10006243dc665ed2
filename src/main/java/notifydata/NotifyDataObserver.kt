package notifydata

import androidx.lifecycle.Observer
import com.xwray.groupie.GroupAdapter
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragment

/**
 * Notifications screen: the loaded notifications replace the list, each as the item of its type.
 */
class NotifyDataObserver(private val fragment: NotificationsFragment) : Observer<List<DataNotify>> {

    override fun onChanged(value: List<DataNotify>) {
        (fragment.binding.recyclerNotifications.adapter as? GroupAdapter<*>)
            ?.update(value.map { fragment.createItem(it) })
    }
}
