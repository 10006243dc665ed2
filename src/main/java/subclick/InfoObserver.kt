package subclick

import androidx.lifecycle.Observer
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragment

/**
 * Notifications screen: a clicked subscription opens its vacancies, as the subscriptions list does.
 */
class InfoObserver(private val fragment: NotificationsFragment) : Observer<Long> {

    override fun onChanged(value: Long) {
        fragment.navController?.navigate(
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(value.toString())
        )
    }
}
