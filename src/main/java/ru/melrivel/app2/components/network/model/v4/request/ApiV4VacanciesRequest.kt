/*
 * Vacancies request with optional field names, vacancy ids and region id, each null unless given.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4VacanciesRequest(
    val fields: List<String>? = null,
    @SerializedName("vacancy_ids")
    val vacancyIds: List<Int>? = null,
    @SerializedName("region_id")
    val regionId: Int? = null,
) {

}
