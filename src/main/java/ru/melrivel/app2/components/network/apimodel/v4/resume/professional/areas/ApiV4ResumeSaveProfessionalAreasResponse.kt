/*
 * Gson-mapped save result whose isSucceed is read from the is_succeed JSON key.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName

data class ApiV4ResumeSaveProfessionalAreasResponse(
    @SerializedName("is_succeed") val isSucceed: Boolean,
)
