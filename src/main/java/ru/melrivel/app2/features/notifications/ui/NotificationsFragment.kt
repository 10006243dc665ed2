/*
 * Shows the view model's push notifications in a RecyclerView, or an empty-state layout when the
 * list is empty, and logs an open event on every start. Each emitted list is rebuilt into
 * NotificationItem rows, where a row shows its date only if it is first or falls on a different
 * day of year than the row above it. Tapping a row marks that notification read through the view
 * model and then opens its data URI with an ACTION_VIEW intent.
 */
package ru.melrivel.app2.features.notifications.ui

import ru.melrivel.app2.features.notifications.analytics.NotificationsTracker
import ru.melrivel.app2.features.notifications.analytics.TrackerEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.notifications2.NotificationItem
import lifecycle2.FragmentLazyValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import notification.PushNotification
import ru.melrivel.app2.features.notifications.R
import ru.melrivel.app2.databinding.FragmentNotificationsBinding
import ru.melrivel.app2.features.notifications.presentation.NotificationsFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.notifications.presentation.NotificationsFragmentViewModel

class NotificationsFragment : BaseVMFragment<NotificationsFragmentViewModel, FragmentNotificationsBinding>() {

    override val layoutId: Int = R.layout.fragment_notifications

    override val binding: FragmentNotificationsBinding by viewBindingFragment(FragmentNotificationsBinding::bind)

    override val viewModel: NotificationsFragmentViewModel by viewModel<NotificationsFragmentViewModelImpl>()

    private val notificationsTracker: NotificationsTracker by inject()

    /**
     * Built on first access through FragmentLazyValue tied to this fragment.
     */
    private val notifyAdapter: GroupAdapter<GroupieViewHolder> by FragmentLazyValue(this) {
        GroupAdapter<GroupieViewHolder>()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen logs another open event.
        notificationsTracker.track(TrackerEvent.Open(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerNotifications.adapter = notifyAdapter

        viewModel.notifications.observe(viewLifecycleOwner) { notifications: List<PushNotification> ->
            binding.recyclerNotifications.isVisible = notifications.isNotEmpty()
            binding.layoutEmptyList.isVisible = notifications.isEmpty()

            notifyAdapter.update(notifications.mapIndexed { index, curNote ->
                val prevNote = notifications.getOrNull(index - 1)
                NotificationItem(
                    notification = curNote,
                    isDateVisible = if (prevNote != null) {
                        !isSameDayOfYear(
                            time1 = curNote.timestamp,
                            time2 = prevNote.timestamp
                        )
                    } else true
                ) {
                    // The notification is marked read before the intent is started.
                    viewModel.markAsRead(push = curNote)
                    val uri = curNote.data.uri
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }.toList(), true)
            // Every emission moves the list back to its first row.
            binding.recyclerNotifications.scrollToPosition(0)
        }
    }

    // Compares only the day of the year, not the year itself
    private fun isSameDayOfYear(time1: Long, time2: Long): Boolean {
        // Calendar.getInstance uses the device's default time zone, so the day boundary follows
        // local time.
        val calendar = Calendar.getInstance()
        calendar.time = Date(time1)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        calendar.time = Date(time2)
        return dayOfYear == calendar.get(Calendar.DAY_OF_YEAR)
    }
}
