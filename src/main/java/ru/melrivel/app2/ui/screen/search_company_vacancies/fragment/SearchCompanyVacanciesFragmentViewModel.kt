/*
 * Declares the contract for the company vacancies screen's view model. The click handlers sit next
 * to nullable LiveData fields that carry the clicked vacancy or list item, alongside auth and
 * favorite flags, a favorite action sender, and setters for the company id and refresh.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.fragment

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

interface SearchCompanyVacanciesFragmentViewModel : BaseViewModel {

    val dataSource: MutableLiveData<SearchCompanyVacanciesFragmentViewModelImpl.TransactionDataSource>
    val vacanciesHandler: VacanciesHandler

    fun onItemClick(vacancy: DataVacancy)
    fun onItemStarClick(itemSearchResultList: ItemSearchResultList)
    fun onItemRegionClick(vacancy: DataVacancy)
    fun resetVacancyState()

    val vacancyClickData: MutableLiveData<DataVacancy?>
    val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList?>
    val vacancyRegionClickData: MutableLiveData<DataVacancy?>

    val hasAuth: MutableLiveData<Boolean>
    val isFavorite: MutableLiveData<Boolean>

    /**
     * Takes the vacancy as a bare Int id, not a DataVacancy, together with the favorite action to
     * send.
     */
    fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType)

    fun setCompanyId(companyId: Int)

    fun refresh()
}
