package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.network.model.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.ui.screen.search_result_by_tag.item.ItemSearchByTagResultList

/**
 * ViewModel для работы с фрагментом результатов поиска по тэгу
 */

interface SearchResultByTagFragmentViewModel : BaseViewModel {

    /**
     * Удаленный источник данных
     */
    val dataSource: LiveData<SearchResultByTagFragmentViewModelImpl.TransactionDataSource>

    /**
     * Флаг наличия авторизации
     */
    val hasAuth: LiveData<Boolean>

    /**
     * Общее количество элементов в списке
     */
    val total: LiveData<Int>

    /**
     * IsFavorite
     */
    fun isFavorite(): LiveData<Boolean>

    /**
     * Список вакансий
     */
    val vacancies: MutableLiveData<MutableList<DataVacancy>>

    /**
     * Клик на вакансию
     */
    val vacancyClickData: LiveData<DataVacancy>

    /**
     * Клик на звезду
     */
    val vacancyFavoriteClickData: LiveData<ItemSearchByTagResultList>

    /**
     * Клик на регион
     */
    val vacancyRegionClickData: LiveData<String>

    /**
     * Обработчик вакансий
     */
    val vacanciesHandler: VacanciesHandler

    /**
     * List is empty
     */
    fun isEmptyList(): LiveData<Boolean>

    /**
     * Обновление данных в списке
     */
    fun refresh(groupTag: String)

    /**
     * Сбросить состояние элемента
     */
    fun resetVacancyState()

    /**
     * Добавить/Удалить вакансию
     */
    fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType)

    /**
     * Событие нажатия на элемент списка
     */
    fun onItemClick(vacancy: DataVacancy)

    /**
     * Событие нажатия на регион
     */
    fun onItemRegionClick(position: Int)

    /**
     * Событие нажатия на звезду
     */
    fun onItemStarClick(itemSearchResultList: ItemSearchByTagResultList)

}
