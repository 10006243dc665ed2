/*
 * Gson body that identifies one vacancy by its integer id for a salary lookup.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionSalariesRequest(
    @SerializedName("vacancy_id") val vacancyId: Int
)
