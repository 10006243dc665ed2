/*
 * Runs a map vacancy search by passing the filter and the field list straight to
 * SearchRepository.searchVacancyOnMap and returning its Single.
 */
package ru.melrivel.app2.features.search.domain.usecase.search

import io.reactivex.Single
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.SearchRepository

class SearchVacancyOnMapUseCase(
    private val repository: SearchRepository
) {

    operator fun invoke(
        filter: SearchFilter,
        fields: List<String> = defaultFields
    ): Single<SearchResponseDataModel> = repository.searchVacancyOnMap(filter, fields)

    companion object {

        // This default field list asks for only vacancy ids and places, and it is used when the
        // caller passes no fields.
        val defaultFields = listOf("vacancies.id", "vacancies.places")
    }

}
