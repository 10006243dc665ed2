/*
 * Sets the contract the fragment relies on: LiveData for emptiness, the paged data source and
 * click events, plus actions that load data and report item taps, menu and switch changes. The
 * emptiness and data streams are typed mutable, so any holder of the interface can set them.
 */
package ru.melrivel.app2.ui.screen.favoritesubscriptions.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.favorite_subscriptions.item.ItemFavoriteSubscription

interface FavoriteSubscriptionsFragmentViewModel : BaseViewModel {

    val isListEmptyData: MutableLiveData<Boolean>
    val subscriptionsData: MutableLiveData<FavoriteSubscriptionsFragmentViewModelImpl.SubscriptionsDataSource>
    /**
     * Carries the subscription id that the fragment uses for navigation.
     */
    val subClick: LiveData<Long>
    val moreClickData: LiveData<DataSubscription>
    val switchClickData: LiveData<DataSubscription>

    fun loadSubscriptions()
    fun onItemSubscriptionsClick(data: DataSubscription)
    fun onMoreClick(item: ItemFavoriteSubscription)
    fun onSwitchChange(state: Boolean, item: ItemFavoriteSubscription)
}
