/*
 * Groupie list row that shows one push notification. The row has an unread dot, a date that can be
 * hidden, the time, a title, the text, and an icon chosen by message type. A tap hands the
 * notification back through onItemClick. The item id is the notification timestamp. isSameAs also
 * compares the date flag, so showing or hiding the date counts as a different item.
 */
package app.notifications2

import android.view.View
import androidx.core.view.isVisible
import databinding.ItemNotificationBinding
import views.setTextOrGone
import com.xwray.groupie.Item
import locale.LocaleProvider
import notification.PushNotification
import ru.melrivel.app2.components.models.notifications.PushMessageType
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Calendar
import java.util.Date

class NotificationItem(
    val notification: PushNotification,
    private val isDateVisible: Boolean,
    private val onItemClick: (PushNotification) -> Unit,
) : BindableItem<ItemNotificationBinding>(notification.timestamp) {

    override fun isSameAs(other: Item<*>): Boolean {
        // Items match only when both the notification and the date visibility are equal.
        return other is NotificationItem
                && other.notification == notification
                && other.isDateVisible == isDateVisible
    }

    override fun bind(viewBinding: ItemNotificationBinding, position: Int) {
        viewBinding.apply {
            unreadDot.isVisible = !notification.isRead
            date.isVisible = isDateVisible

            val notificationDate = Date(notification.timestamp)
            // The year is read before the calendar is set to the notification time, so currentYear
            // is the current year. Swapping these steps would make sameYear always true.
            val calendar1 = Calendar.getInstance()
            val currentYear = calendar1[Calendar.YEAR]
            calendar1.time = notificationDate
            val publishedYear = calendar1[Calendar.YEAR]
            val sameYear = currentYear == publishedYear
            date.text =
                LocaleProvider.format(notificationDate, if (sameYear) "d MMMM" else "d MMMM yyyy")
            // Uses 24-hour time with no leading zero on the hour.
            time.text = LocaleProvider.format(notificationDate, "H:mm")

            title.setTextOrGone(notification.data.title)

            text.setTextOrGone(notification.data.message)

            type.setImageResource(
                when (notification.data.type) {
                    PushMessageType.RESUME -> R.drawable.ic_resume_notification
                    PushMessageType.RESPONSES -> R.drawable.ic_response_notification
                    PushMessageType.MESSAGES -> R.drawable.ic_response_notification
                    PushMessageType.VIEWS -> R.drawable.ic_response_notification
                    PushMessageType.COMPANY_VACANCIES -> R.drawable.ic_vacancy_notification
                    PushMessageType.WEB_VIEW -> R.drawable.ic_web_view_notification
                    PushMessageType.RECOMMEND_VACANCY -> R.drawable.ic_vacancy_notification
                    PushMessageType.ML_RECOMMENDATION -> R.drawable.ic_vacancy_notification
                    else -> R.drawable.ic_default
                }
            )

            card.setOnClickListener {
                // Passes back the notification this item was built with.
                onItemClick.invoke(notification)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_notification

    override fun initializeViewBinding(view: View): ItemNotificationBinding {
        // Binds the view that Groupie inflated from getLayout.
        return ItemNotificationBinding.bind(view)
    }
}
