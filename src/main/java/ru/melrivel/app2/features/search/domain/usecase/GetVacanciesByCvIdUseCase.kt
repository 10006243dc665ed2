/*
 * Searches vacancies through the V4 vacancy search using a CV statistics filter, an optional
 * location and a text query, then returns them as data models.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single

import ru.melrivel.app2.components.models.cv.DataCvStatisticsFilter
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.features.search.utils.VACANCIES_FILTER_FIELDS_DEFAULT
import ru.melrivel.app2.shared.mapper.cv.toApiV4Filter
import ru.melrivel.app2.shared.mapper.search.toApiV4SearchLocationModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository

class GetVacanciesByCvIdUseCase(
    private val vacancyRepository: VacancyRepository
) {

    operator fun invoke(
        filter: DataCvStatisticsFilter,
        location: DataSearchLocation?,
        query: String?,
        limit: Int,
        offset: Int
    ): Single<List<DataVacancy>> {
        // The filter is converted with disallowSimilarOverride set to true. A null location stays
        // null instead of being mapped. The fields are the shared default set and results are
        // sorted by relevance. Limit and offset pass through for paging, and each vacancy in the
        // response is mapped to a DataVacancy.
        return vacancyRepository.searchVacanciesV4(
            filter.toApiV4Filter(disallowSimilarOverride = true),
            location?.toApiV4SearchLocationModel(),
            query,
            VACANCIES_FILTER_FIELDS_DEFAULT,
            limit,
            offset,
            ApiV4SearchRequest.SortType.RELEVANCE
        ).map { result ->
            result.response.vacancies.map { vacancy ->
                vacancy.toDataModel()
            }
        }
    }
}
