/*
 * Company suggestion entry; id, name and image use their property names as JSON keys, while
 * short_name and vacancy_count are mapped explicitly and may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.suggest

import com.google.gson.annotations.SerializedName

data class ApiV4CompanySuggester(
    val id: Int,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val image: String?,
    @SerializedName("vacancy_count")
    val vacancyCount: Int?,
)
