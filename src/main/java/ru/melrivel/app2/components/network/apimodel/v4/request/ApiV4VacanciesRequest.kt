package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three properties default to null, so any of them may be omitted.
 */
class ApiV4VacanciesRequest(
    val fields: List<String>? = null,
    @JsonName("vacancy_ids")
    val vacancyIds: List<Int>? = null,
    @JsonName("region_id")
    val regionId: Int? = null
)
