/*
 * Models the row kinds of a search result list: vacancy rows, a subscription row, and a separator
 * and header for similar results.
 */
package ru.melrivel.app2.features.search.domain.models.search

import ru.melrivel.app2.components.models.vacancy.DataVacancy

sealed class SearchResultItem {

    data class Vacancy(
        val vacancy: DataVacancy,
        val showDistance: Boolean,
        val index: Int
    ) : SearchResultItem()

    object Subscription : SearchResultItem()

    data class SimilarSeparator(val hasRelevant: Boolean) : SearchResultItem()

    object SimilarHeader : SearchResultItem()
}
