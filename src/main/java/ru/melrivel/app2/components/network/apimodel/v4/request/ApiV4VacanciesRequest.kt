/*
 * Vacancies request body selecting by IDs and region with the requested fields; any member left
 * null is omitted by Gson's default serialization.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4VacanciesRequest(
    val fields: List<String>? = null,
    @SerializedName("vacancy_ids")
    val vacancyIds: List<Int>? = null,
    @SerializedName("region_id")
    val regionId: Int? = null
)
