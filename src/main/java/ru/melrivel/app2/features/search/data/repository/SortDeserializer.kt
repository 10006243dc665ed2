/*
 * Reads a sort setting from JSON for Gson without ever failing: unreadable, missing or unknown
 * values fall back to defaults.
 */
package ru.melrivel.app2.features.search.data.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField

class SortDeserializer: JsonDeserializer<Sort> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Sort {
        // Any exception while reading, such as an element that is not an object or a field that is
        // not a string, gives null. A missing key also gives null.
        val field = runCatching {
            json?.asJsonObject?.get("field")?.asString
        }.getOrNull()
        val direction = runCatching {
            json?.asJsonObject?.get("direction")?.asString
        }.getOrNull()
        // Matching ignores case. A null or unknown field falls back to RELEVANCE, and a null or
        // unknown direction falls back to DESC, so {"field":"salary"} gives Sort(SALARY, DESC).
        return when {
            "RELEVANCE".equals(field, ignoreCase = true) -> SortField.RELEVANCE
            "DATE".equals(field, ignoreCase = true) -> SortField.DATE
            "DISTANCE".equals(field, ignoreCase = true) -> SortField.DISTANCE
            "SALARY".equals(field, ignoreCase = true) -> SortField.SALARY
            else -> SortField.RELEVANCE
        }.let {
            val sortDirection = when {
                "ASC".equals(direction, ignoreCase = true) -> SortDirection.ASC
                "DESC".equals(direction, ignoreCase = true) -> SortDirection.DESC
                else -> SortDirection.DESC
            }
            Sort(field = it, direction = sortDirection)
        }
    }
}
