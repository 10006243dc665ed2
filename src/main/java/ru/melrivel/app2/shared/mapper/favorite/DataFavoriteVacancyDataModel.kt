/*
 * Converts favourite vacancies from the v3 and v4 APIs into DataFavoriteVacancy. It reuses the
 * city, company and search mappers for nested objects.
 */
package ru.melrivel.app2.shared.mapper.favorite

import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3FavoriteVacancy
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacancyResponse
import ru.melrivel.app2.shared.mapper.city.toDataModel
import ru.melrivel.app2.shared.mapper.company.toDataModel
import ru.melrivel.app2.shared.mapper.search.toDataModel

/**
 * Every field is read from the nested vacancy: customPosition becomes name and isPaidTopSearch
 * becomes isPromoted. City and company stay null when absent, and response is not set here.
 */
internal fun ApiV3FavoriteVacancy.toDataModel(): DataFavoriteVacancy {
    return DataFavoriteVacancy(
        id = vacancy.id,
        name = vacancy.customPosition,
        salaryFrom = vacancy.salaryFrom,
        salaryTo = vacancy.salaryTo,
        shortDescription = vacancy.shortDescription,
        company = vacancy.company?.toDataModel(),
        isPromoted = vacancy.isPaidTopSearch,
        city = vacancy.city?.toDataModel(),
        groupTag = vacancy.groupTag
    )
}

/**
 * City is never null here. It comes from the first place's region, and when places is null or
 * empty, or that region is missing, it falls back to id -1 and title "". Salary bounds are null
 * without a salary, and groupTag is always empty.
 */
internal fun ApiV4FavoriteVacancyResponse.toDataModel(): DataFavoriteVacancy {
    return DataFavoriteVacancy(
        id = id,
        name = title,
        salaryFrom = salary?.from,
        salaryTo = salary?.to,
        shortDescription = shortDescription,
        company = company?.toDataModel(),
        isPromoted = isPromoted,
        city = DataCity(
            id = places?.firstOrNull()?.region?.id ?: -1,
            title = places?.firstOrNull()?.region?.name ?: ""
        ),
        groupTag = "",
        response = response?.toDataModel()
    )
}
