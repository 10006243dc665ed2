/*
 * Sets the contract between the near-results fragment and its view model. LiveData streams carry
 * navigation, favorite, subscription, auth and location events to the fragment. Action methods
 * take the user's input from the fragment. It extends the list-updating and rate-prompt contracts.
 */
package ru.melrivel.app2.ui.screen.search_result_near.fragment

import androidx.lifecycle.LiveData

import java.util.HashSet

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel
import ru.melrivel.app2.ui.screen.search.RateShowable
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultNearList

interface SearchResultNearFragmentViewModel : UpdatableListViewModel, RateShowable {

    val vacancyClickData: LiveData<Int>
    val vacancyRegionClickData: LiveData<String>
    /**
     * Its type is nested in SearchResultNearFragmentViewModelImpl, so this interface depends on
     * that implementation class.
     */
    val dataSource: LiveData<SearchResultNearFragmentViewModelImpl.TransactionDataSource>
    val loadedVacanciesIds: LiveData<List<Int>>
    val total: LiveData<Int>
    /**
     * Emits the whole list item rather than an id, so observers get the row's state with the
     * event.
     */
    val vacancyFavoriteClickData: LiveData<ItemSearchResultNearList>

    val subscriptionCreatedData: LiveData<DataSubscription>
    val hasAuth: LiveData<Boolean>
    val locationItemClick: LiveData<Unit>

    fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType)
    fun onItemStarClick(item: ItemSearchResultNearList)
    fun onItemSayTouClick(position: Int)
    fun onItemClick(data: DataVacancy)
    fun onItemRegionClick(position: Int)
    /**
     * Returns a mutable java.util.HashSet, while loadedVacanciesIds exposes a List.
     */
    fun showedVacancys(): LiveData<HashSet<Int>>
    fun isFavorite(): LiveData<Boolean>
    fun createSubscribe()
    fun onLocationItemClick()
    fun reloadList()
}
