/*
 * Gson-mapped response whose professional_areas JSON array becomes a list of
 * ApiV4ResumeSpecialization entries, kept in array order.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization

data class ApiV4GetProfessionalAreasResponse(
    @SerializedName("professional_areas")
    val professionalAreas: List<ApiV4ResumeSpecialization>,
)
