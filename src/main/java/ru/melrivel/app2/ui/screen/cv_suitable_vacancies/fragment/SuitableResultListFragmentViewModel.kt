package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.fragment

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.favorite.VacancyFavoriteActionUpdate
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

/**
 * Contract between the suitable-vacancies list screen and its view model. The screen observes
 * these LiveData fields and forwards user actions to the methods below.
 */
interface SuitableResultListFragmentViewModel : BaseViewModel {

    /**
     * Paged data source for the list. The type is nested in the implementation, so the interface
     * depends on that class.
     */
    val dataSource: MutableLiveData<SuitableResultListFragmentViewModelImpl.TransactionDataSource>

    /**
     * Total number of matching vacancies, published separately from the paged data.
     */
    val total: MutableLiveData<Int>

    /**
     * Действие при нажатии на вакансию
     */
    val vacancyClickData: MutableLiveData<DataVacancy>

    /**
     * Действие при нажатии на "звездочку" у вакансии
     */
    val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList>

    /**
     * Действие при нажатии на регион у вакансии
     */
    val vacancyRegionClickData: MutableLiveData<String>

    /**
     * Обновления избранного для вакансий
     */
    val favoriteUpdates: MutableLiveData<VacancyFavoriteActionUpdate>

    /**
     * Пустой ли список
     */
    fun isEmptyList(): MutableLiveData<Boolean>

    /**
     * Whether the user is authorized, filled in by getAuthAndList.
     */
    val hasAuth: MutableLiveData<Boolean>

    /**
     * обработчик вакансий
     */
    val vacanciesHandler: VacanciesHandler

    /**
     * Получить авторизацию и список подходящих вакансий
     */
    fun getAuthAndList(cvId: String)

    fun resetVacancyState()

    fun onItemClick(vacancy: DataVacancy)

    fun onItemRegionClick(vacancy: DataVacancy)

    fun onItemStarClick(item: ItemSearchResultList)

    /**
     * Sends a favorite action for the vacancy with this id, for example after a star click has
     * been handled.
     */
    fun sendFavoriteVacancyAction(
        vacancyId: Int,
        action: ApiV4FavoriteActionType
    )

}
