/*
 * Shows the user's notifications as a list and reacts when one is tapped. The view model is asked
 * for data when the view is created and again when the network comes back. Its LiveData streams
 * are handed to observer classes that receive this fragment. `createItem` turns a `DataNotify`
 * into a list row by its type string. `onItemClick` then sends each tap to a chat, a screen, an
 * analytics event or nothing, also by type.
 */
package ru.melrivel.app2.ui.screen.notifications.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import emptylist.EmptyListObserver
import loading.ErrorResponseObserver
import notifydata.NotifyDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentNotificationsBinding
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.ui.screen.notifications.item.ItemNewMessageNotifications
import ru.melrivel.app2.ui.screen.notifications.item.ItemNewOfferNotifications
import ru.melrivel.app2.ui.screen.notifications.item.ItemNewVacancyNotifications
import ru.melrivel.app2.ui.screen.notifications.item.ItemViewsNotifications
import subclick.InfoObserver

class NotificationsFragment : BaseVMFragment<NotificationsFragmentViewModel, FragmentNotificationsBinding>() {

    /**
     * The binding is built from `requireView()`, so it can only be read once the fragment's view
     * exists.
     */
    override val binding: FragmentNotificationsBinding by viewBindingFragment { FragmentNotificationsBinding.bind(requireView()) }
    override val viewModel: NotificationsFragmentViewModel by viewModel<NotificationsFragmentViewModelImpl>()

    /**
     * Injected lazily, so the bus is first resolved in `onStart` rather than at construction.
     */
    private val busLazy: Lazy<BottomViewBus> = inject()

    override val layoutId: Int = R.layout.fragment_notifications

    /**
     * One adapter lives for the fragment instance and is attached to each newly created
     * RecyclerView in `onViewCreated`.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // The refetch runs only when both the reported state and the receiver's own check say the
        // network is connected.
        if (network.isAvailable && viewModel.networkReceiver.isNetworkConnected()) {
            viewModel.getNotify()
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)

        // The base handling always runs first; the extra no-internet message is shown only when
        // the receiver reports no connection.
        if (!viewModel.networkReceiver.isNetworkConnected()) {
            activity?.displayError(getString(R.string.no_internet_connection))
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including on return from a screen opened from here.
        busLazy.value.sendMessage(NavigationMessage.Notifications())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch is requested before the observers are attached; LiveData gives an observer the
        // latest value when it starts observing, so an early result still reaches the screen.
        viewModel.getNotify()
        binding.recyclerNotifications.adapter = adapter

        viewModel.notifyData.observe(viewLifecycleOwner, NotifyDataObserver(this@NotificationsFragment))
        viewModel.isLoading.observe(viewLifecycleOwner, ErrorResponseObserver(this@NotificationsFragment))
        viewModel.notifyListIsEmpty.observe(viewLifecycleOwner, EmptyListObserver(this@NotificationsFragment))
        viewModel.subClick.observe(viewLifecycleOwner, InfoObserver(this@NotificationsFragment))
        viewModel.screenViewed()
    }

    /**
     * Only "employerMessage", "views" and "newVacancies" get their own item classes. "responses",
     * "vacancy", "invitation", "resume", a null type and any unknown type all fall back to
     * `ItemNewOfferNotifications`.
     */
    fun createItem(notify: DataNotify): Item<*> {
        return when {
            notify.type.equals("responses") -> ItemNewOfferNotifications(notify, ::onItemClick)
            notify.type.equals("vacancy") -> ItemNewOfferNotifications(notify, ::onItemClick)
            notify.type.equals("invitation") -> ItemNewOfferNotifications(notify, ::onItemClick)
            notify.type.equals("employerMessage") -> ItemNewMessageNotifications(notify, ::onItemClick)
            notify.type.equals("resume") -> ItemNewOfferNotifications(notify, ::onItemClick)
            notify.type.equals("views") -> ItemViewsNotifications(notify, ::onItemClick)
            notify.type.equals("newVacancies") -> ItemNewVacancyNotifications(notify, ::onItemClick)
            else -> ItemNewOfferNotifications(notify, ::onItemClick)
        }
    }

    private fun onItemClick(notify: DataNotify) {
        // Types not listed here, such as "vacancy" or "resume", do nothing when tapped.
        when (notify.type!!) {
            "invitation" -> {
                notify.response?.id?.let { viewModel.openChat(it) }
            }
            "employerMessage" -> {
                // As with "invitation", a missing response id is skipped.
                notify.response?.id?.let { viewModel.openChat(it) }
            }
            "responses" -> {
                // Tapping a "responses" notification only logs an event and opens nothing.
                analyticWrapper.logEventFirebaseYandex("tapResponse_newsFeed")
            }
            "views" -> {
                analyticWrapper.logEventFirebaseYandex("tapViews_newsFeed")
                notify.resume?.id?.let {
                    // Navigation happens only when the notification carries a resume id; otherwise
                    // the tap is just logged.
                    findNavController().safeNavigate(NotificationsFragmentDirections.actionNotificationsFragmentToCvViewsFragment(it))
                }
            }
            "newVacancies" -> {
                analyticWrapper.logEventFirebaseYandex("tapVacancies_newsFeed")
                // The response id takes precedence; the subscription id is the fallback
                notify.response?.id?.let {
                    viewModel.openSubNewVacancy(it)
                    // Returning here stops the subscription id below from opening a second screen
                    // when both ids are present.
                    return
                }
                notify.subscription?.id?.let { viewModel.openSubNewVacancy(it) }
            }
        }
    }
}
