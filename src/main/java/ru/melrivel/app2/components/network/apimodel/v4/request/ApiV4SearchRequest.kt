/*
 * Builds a paged search request body where query and location are optional and filters, offset and
 * limit are required. The transient sortType is turned into the serialized sort map, and fields
 * defaults to a fixed list.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName
import java.util.Locale
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter

data class ApiV4SearchRequest(
    val query: String? = null,
    val location: ApiV4Location? = null,
    val filters: ApiV4Filter,
    val offset: Int,
    @field:SerializedName("is_correct_typos")
    val isCorrectTypos: Boolean = true,
    @field:SerializedName("is_check_redirect")
    val isCheckRedirect: Boolean = false,
    val limit: Int,
    // Not serialized itself; sent through [sort] instead.
    @Transient
    val sortType: SortType = SortType.DISTANCE,
    val fields: List<String> = FIELDS_DEFAULT
) {
    /**
     * Each constant's lowercased name becomes the sort field sent to the server.
     */
    enum class SortType {
        DISTANCE,
        RELEVANCE,
        DATE,
        SALARY
    }

    /**
     * Computed once at construction from sortType, so SALARY gives field "salary" with direction
     * "asc"; direction is always ascending. Locale.ENGLISH keeps the lowercasing independent of
     * the device locale.
     */
    val sort: Map<String, String> = mapOf("field" to sortType.name.lowercase(Locale.ENGLISH), "direction" to "asc")

    companion object {
        // Used when no fields are passed; one entry asks for facets and the rest ask for vacancy
        // attributes.
        val FIELDS_DEFAULT: List<String> = listOf(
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
            "facets",
            "vacancies.publish_start_at",
            "vacancies.status",
            "vacancies.contact_person"
        )
    }
}
