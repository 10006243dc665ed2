package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization

/**
 * Saves the given areas against resume_id; the same specialization type is used for reading and
 * writing.
 */
data class ApiV4ResumeSaveProfessionalAreasRequest(
    @b_2("resume_id") val resumeId: Int,
    @b_2("professional_areas") val professionalAreas: List<ApiV4ResumeSpecialization>,
)
