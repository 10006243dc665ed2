/*
 * Converts API search, suggest and vacancy-id responses into the app's data models, field by
 * field, with no defaults added.
 */
package ru.melrivel.app2.shared.mapper.search

import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.models.search.SearchSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4VacancyInto
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestResponse
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

fun ApiV4VacancyInto.toDataModel(): DataSearchResponse = DataSearchResponse(
    id,
    createdAt
)

/**
 * Each vacancy goes through the vacancy mapper's toDataModel, so the list order and size stay the
 * same.
 */
fun ApiV5SearchResponse.toDataModel(): SearchResponseDataModel = SearchResponseDataModel(
    total = total,
    relevant = relevant,
    vacancies = vacancies.map { it.toDataModel() }
)

/**
 * Null or blank query names are dropped before mapping, so ["", "kotlin", null] gives ["kotlin"].
 * orEmpty only satisfies the type. The total is passed through as is and is not recounted after
 * filtering.
 */
fun ApiV5SearchSuggestResponse.toDataModel(): SearchSuggestResponse = SearchSuggestResponse(
    total = total,
    results = queries
        .filter { query -> !query.name.isNullOrBlank() }
        .map { query -> query.name.orEmpty() }
)
