/*
 * Defines the contract the fragment works against. It exposes LiveData for the paging data source,
 * the empty-list state and the click events, and methods that load data and report taps and switch
 * changes from list items.
 */
package ru.melrivel.app2.ui.screen.favorite_subscriptions.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.ui.screen.favorite_subscriptions.item.ItemFavoriteSubscription

interface FavoriteSubscriptionsFragmentViewModel : BaseViewModel {
    /**
     * Typed with the implementation's nested data source class, so this interface depends on
     * FavoriteSubscriptionsFragmentViewModelImpl.
     */
    val subscriptionsData: MutableLiveData<FavoriteSubscriptionsFragmentViewModelImpl.SubscriptionsDataSource>
    val isListEmptyData : MutableLiveData<Boolean>
    val subClick: MutableLiveData<Long>
    val moreClickData : LiveData<DataSubscription>
    val switchClickData : LiveData<DataSubscription>
    fun loadSubscriptions()
    fun onSwitchChange(state: Boolean, item: ItemFavoriteSubscription)
    fun onMoreClick(item: ItemFavoriteSubscription)
    fun onItemSubscriptionsClick(data: DataSubscription)
}
