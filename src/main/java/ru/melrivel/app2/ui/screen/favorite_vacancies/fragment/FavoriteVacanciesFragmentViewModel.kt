/*
 * Declares what a favorite-vacancies screen view model exposes: LiveData streams that the view
 * observes, and commands that the view calls to load the list and react to taps on an item, its
 * region or its star. The empty-list flag and the subscriptions value are MutableLiveData, so
 * observers can also write them. The subscriptions type is nested in the implementation class, so
 * this contract depends on that class.
 */
package ru.melrivel.app2.ui.screen.favorite_vacancies.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel
import ru.melrivel.app2.ui.screen.favorite_vacancies.item.ItemFavoriteVacancy

interface FavoriteVacanciesFragmentViewModel : UpdatableListViewModel {
    val vacancyClickData: LiveData<Int>
    val vacancyRegionClickData: LiveData<String>
    val vacancyFavoriteClickData: LiveData<ItemFavoriteVacancy>
    val totalFavorite: LiveData<List<DataFavoriteVacancy>>
    val isListEmptyData: MutableLiveData<Boolean>
    val isFavorite: LiveData<Boolean>
    val hasAuth: LiveData<Boolean>
    val subscriptionsData: MutableLiveData<FavoriteVacanciesFragmentViewModelImpl.SubscriptionsDataSource>

    /**
     * With no argument, isLoading is true.
     */
    fun loadVacancies(isLoading: Boolean = true)
    fun onItemClick(position: Int)
    fun onItemRegionClick(position: ItemFavoriteVacancy)
    fun onItemStarClick(itemSearchResultList: ItemFavoriteVacancy)
    /**
     * Takes a vacancy id as an Int and one favorite action type.
     */
    fun sendFavoriteVacancyAction(
        vacancy: Int,
        action: ApiV4FavoriteActionType
    )
}
