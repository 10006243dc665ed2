/*
 * Gson request body naming one vacancy by its id under the vacancy_id key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4ServicePhonesRequest(
    @field:SerializedName("vacancy_id")
    val vacancyId: Int
)
