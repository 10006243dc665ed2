/*
 * Defines what the search result list screen can observe and call: LiveData with the list data
 * source, the total, loaded vacancy ids, click results, and the auth, empty and favourite flags,
 * plus commands for subscribing, item taps, favourites and refresh. It combines BaseViewModel,
 * UpdatableListViewModel and RateShowable under one type.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel
import ru.melrivel.app2.ui.screen.search.RateShowable
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

interface SearchResultListFragmentViewModel : BaseViewModel, UpdatableListViewModel, RateShowable {
    /**
     * The type is nested in the implementation class, so this interface depends on that class.
     */
    val dataSource: LiveData<SearchResultListFragmentViewModelImpl.TransactionDataSource>

    val total: LiveData<Int>

    /**
     * Vacancy ids are plain Int values, the same type sendFavoriteVacancyAction takes for its
     * vacancy.
     */
    val loadedVacanciesIds: LiveData<List<Int>>

    val vacancyClickData: LiveData<DataVacancy>

    val subscriptionCreatedData: LiveData<DataSubscription>

    val vacancyRegionClickData: LiveData<String>

    /**
     * Carries the whole list item rather than only its id.
     */
    val vacancyFavoriteClickData: LiveData<ItemSearchResultList>

    val hasAuth: LiveData<Boolean>

    val isEmptyList: LiveData<Boolean>

    val isFavorite: LiveData<Boolean>
    fun setHasPopular(isPopularSearch: Boolean)
    /**
     * Создаёт новую подписку на результат поиска
     */
    fun createSubscribe()

    /**
     * Takes a list position, while onItemClick takes the vacancy itself.
     */
    fun onItemSayTouClick(position: Int)

    /**
     * Вызывается при нажатии на выбранную вакансию
     */
    fun onItemClick(vacancy: DataVacancy)

    /**
     * Обработчик нажатия на иконку "В избранное" на элементе списка
     */
    fun onItemStarClick(itemSearchResultList: ItemSearchResultList)

    /**
     * Отправляет действие с избранным для вакансии
     */
    fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType)

    fun refresh()
}
