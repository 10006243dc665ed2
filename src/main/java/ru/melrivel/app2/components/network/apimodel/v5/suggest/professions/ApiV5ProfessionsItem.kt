/*
 * One profession entry deserialized by Gson; the annotations bind JSON keys short_name and
 * vacancy_count to camelCase properties.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.professions

import com.google.gson.annotations.SerializedName

data class ApiV5ProfessionsItem(
    val id: Int,
    val name: String?,
    @SerializedName("short_name") val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count") val vacancyCount: Int
)
