/*
 * Runs a vacancy search by forwarding the filter, field list, limit, offset and extended flag
 * unchanged to SearchRepository.searchVacancy.
 */
package ru.melrivel.app2.features.search.domain.usecase.search

import io.reactivex.Single
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.utils.VACANCIES_FILTER_FIELDS_DEFAULT
import ru.melrivel.app2.features.search.domain.repository.SearchRepository

class SearchVacancyUseCase(
    private val repository: SearchRepository
) {

    /**
     * The defaults are limit 20, offset 0, extended false and the VACANCIES_FILTER_FIELDS_DEFAULT
     * fields, so invoke(filter) on its own is a complete call.
     */
    operator fun invoke(
        filter: SearchFilter,
        fields: List<String> = VACANCIES_FILTER_FIELDS_DEFAULT,
        limit: Int = 20,
        offset: Int = 0,
        extended: Boolean = false
    ): Single<SearchResponseDataModel> = repository.searchVacancy(filter, fields, limit, offset, extended)

    companion object
}
