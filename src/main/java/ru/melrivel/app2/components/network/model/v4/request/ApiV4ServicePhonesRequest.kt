/*
 * Request body carrying one vacancy id, serialized as vacancy_id.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4ServicePhonesRequest(
    @SerializedName("vacancy_id") val vacancyId: Int
)
