/*
 * Holds the view, response and vacancy counters for a CV, each with a count of new items, plus
 * optional filters, location and query. Gson reads it through the nested Deserializer. The
 * Deserializer first drops a filters value that is an array or JSON null. It then passes the
 * edited object to a Gson built by getGsonBuilder for this class.
 */
package ru.melrivel.app2.components.network.apimodel.v4.cv

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.utils.getGsonBuilder

data class ApiV4CvStatistics(
    val id: Int,
    @SerializedName("cnt_views")
    val views: Int,
    @SerializedName("cnt_views_new")
    val viewsNew: Int,
    @SerializedName("cnt_responses")
    val responses: Int,
    @SerializedName("cnt_responses_new")
    val responsesNew: Int,
    @SerializedName("cnt_vacancies")
    val vacancies: Int,
    @SerializedName("cnt_vacancies_new")
    val vacanciesNew: Int,
    @SerializedName(FIELD_FILTERS)
    val filters: ApiV4Filter?,
    @SerializedName("location")
    val location: ApiV4Location?,
    @SerializedName("query")
    val query: String?
) {
    companion object {
        /**
         * Shared by the annotation and the Deserializer, so the key that is removed always matches
         * the mapped field.
         */
        const val FIELD_FILTERS = "filters"
    }

    class Deserializer : JsonDeserializer<ApiV4CvStatistics> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ApiV4CvStatistics {
            // Filters given as an array or null can't be parsed into ApiV4Filter, so they are dropped
            json.asJsonObject.get(FIELD_FILTERS)?.run {
                // For example, {"filters": []} loses the key, so the result gets filters = null. A
                // non-object root makes asJsonObject throw.
                if (isJsonArray || isJsonNull) {
                    json.asJsonObject.remove(FIELD_FILTERS)
                }
            }
            // A new Gson is created on every call. It parses the caller's JsonObject, which has
            // already been edited in place.
            return getGsonBuilder(ApiV4CvStatistics::class.java).create()
                .fromJson(json, typeOfT)
        }
    }
}
