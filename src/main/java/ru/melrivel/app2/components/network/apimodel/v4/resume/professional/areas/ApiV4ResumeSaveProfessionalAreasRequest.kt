/*
 * Gson request body that pairs a resume_id with the professional_areas list to save, using the
 * same ApiV4ResumeSpecialization type the get response returns.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization

data class ApiV4ResumeSaveProfessionalAreasRequest(
    @SerializedName("resume_id") val resumeId: Int,
    @SerializedName("professional_areas") val professionalAreas: List<ApiV4ResumeSpecialization>,
)
