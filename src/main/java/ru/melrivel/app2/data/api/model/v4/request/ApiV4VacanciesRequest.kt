/*
 * Gson-serialized vacancies request body; every field defaults to null, two are renamed to
 * snake_case keys.
 */
package ru.melrivel.app2.data.api.model.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4VacanciesRequest(
    val fields: List<String>? = null,
    @SerializedName("vacancy_ids") val vacancyIds: List<Int>? = null,
    @SerializedName("region_id") val regionId: Int? = null
)
