/*
 * Request body for a vacancy search, serialized by Gson: paging by offset and limit, an optional
 * query and location, filters, and the response fields to return. The chosen sortType is not sent
 * itself; it is turned into the sort map when the object is built.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.model.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.model.v4.request.search.ApiV4Filter
import java.util.Locale

data class ApiV4SearchRequest(
    val query: String? = null,
    val location: ApiV4Location? = null,
    val filters: ApiV4Filter,
    val offset: Int,
    @SerializedName("is_correct_typos") val isCorrectTypos: Boolean = true,
    @SerializedName("is_check_redirect") val isCheckRedirect: Boolean = false,
    val limit: Int,
    @Transient val sortType: SortType = SortType.DISTANCE,
    val fields: List<String> = FIELDS_DEFAULT
) {
    val sort: Map<String, String> = mapOf(
        "field" to sortType.name.lowercase(Locale.ENGLISH),
        "direction" to "asc"
    )

    enum class SortType {
        DISTANCE, RELEVANCE, DATE, SALARY
    }

    companion object {
        /**
         * Used as fields unless the caller passes its own list; vacancy entries are dotted paths
         * under vacancies, plus facets.
         */
        val FIELDS_DEFAULT = listOf(
            "vacancies.id",
            "vacancies.title",
            "vacancies.salary",
            "vacancies.description",
            "vacancies.short_description",
            "vacancies.is_promoted",
            "vacancies.is_favourite",
            "vacancies.company",
            "vacancies.places",
            "vacancies.response",
            "vacancies.places_summary",
            "vacancies.penalty",
            "facets"
        )
    }
}
