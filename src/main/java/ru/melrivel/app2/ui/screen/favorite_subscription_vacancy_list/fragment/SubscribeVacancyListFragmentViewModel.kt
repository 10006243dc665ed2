/*
 * Sets out what the list fragment can observe and call on its view model. Getters return LiveData
 * for state and click data, and the action methods take ids or clicked items. Through
 * UpdatableListViewModel it also takes on shared list update behaviour.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

interface SubscribeVacancyListFragmentViewModel : UpdatableListViewModel {

    /**
     * The data source type is nested in the implementation class, so the interface is tied to that
     * one implementation.
     */
    fun getDataSource(): LiveData<SubscribeVacancyListFragmentViewModelImpl.TransactionDataSource>
    fun getTotal(): LiveData<Int>
    fun getHasAuth(): LiveData<Boolean>
    fun isFavorite(): LiveData<Boolean>

    fun getVacancyClickData(): LiveData<DataVacancy>
    fun getVacancyFavoriteClickData(): LiveData<ItemSearchResultList>
    /**
     * The value is nullable, so observers must handle null.
     */
    fun getVacancyRegionClickData(): LiveData<String?>

    fun refresh()
    fun getSubList(subId: String)
    /**
     * The vacancy id is an Int here, while the navigation arguments carry the target vacancy id as
     * a String.
     */
    fun sendFavoriteVacancyAction(vacId: Int, type: ApiV4FavoriteActionType)
    fun onItemStarClick(itemList: ItemSearchResultList)
    fun onItemClick(dataVacancy: DataVacancy)
    fun onItemRegionClick(dataVacancy: DataVacancy)
    fun isEmptyList(): LiveData<Boolean>
    fun getSubscriptionCreatedData(): LiveData<DataSubscription>
}
