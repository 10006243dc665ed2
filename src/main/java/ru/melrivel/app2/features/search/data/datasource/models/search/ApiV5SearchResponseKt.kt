/*
 * Maps the search API response to the domain model, and the facets are not carried over.
 */
@file:JvmName("ApiV5SearchResponseKt")

package ru.melrivel.app2.features.search.data.datasource.models.search

import ru.melrivel.app2.features.search.domain.entity.SearchResponseDataModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

/**
 * Each vacancy goes through the shared toDataModel mapper, keeping list order.
 */
fun ApiV5SearchResponse.toDataModel(): SearchResponseDataModel {
    return SearchResponseDataModel(
        this.total,
        this.relevant,
        this.vacancies.map { it.toDataModel() }
    )
}
