/*
 * Filters a country list by a case-insensitive name substring, then returns one page of the
 * matches together with their total count.
 */
package ru.melrivel.app2.shared.repository.dictionary

import app.listing.PagedItems
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import kotlin.math.min

class CountriesPage(private val query: String?, private val offset: Int, private val limit: Int) {
    operator fun invoke(list: List<DataDictionaryCountry>): PagedItems<DataDictionaryCountry> {
        // A blank query means no filtering; otherwise match names case-insensitively
        val result = if (query.isNullOrBlank())
            list
        else
            list.filter { it.name.contains(query, ignoreCase = true) }
        // With offset 10, limit 20 and 25 matches, the page holds items 10 to 24 and the total is
        // 25; offset must not exceed the match count.
        return PagedItems(result.subList(offset, min(limit + offset, result.size)), result.size)
    }
}
