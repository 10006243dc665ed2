package ru.melrivel.app2.features.search.domain.repository

import io.reactivex.Observable
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter

/**
 * Фильтр для поискового запроса
 */
interface FilterRepository {

    /**
     * Подписаться на изменение фильтра
     */
    fun subscribeOnChangeFilter(): Observable<SearchFilter>

    /**
     * Подписаться на изменение количества применённых фильтров
     */
    fun subscribeOnApplyingFilterCount(): Observable<Int>

    /**
     * Подписаться на изменение применённого фильтра
     */
    fun subscribeOnChangeApplyingFilter(): Observable<SearchFilter>

    /**
     * Получить текущий фильтр
     */
    fun getCurrentFilter(): SearchFilter

    /**
     * Получить текущий применённый фильтр
     */
    fun getCurrentApplyFilter(): SearchFilter

    /**
     * Обновить фильтр
     */
    fun updateFilter(filter: SearchFilter)

    /**
     * Применить фильтр
     */
    fun applyFilter()

    /**
     * Сбросить фильтр
     */
    fun clearFilter()

    /**
     * Получить ИД поискового запроса
     */
    fun getSearchId(): String
}
