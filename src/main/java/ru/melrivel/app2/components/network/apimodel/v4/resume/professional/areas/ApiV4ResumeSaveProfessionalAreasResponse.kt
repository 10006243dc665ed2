package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only is_succeed, so a false result has no detail beyond the flag.
 */
data class ApiV4ResumeSaveProfessionalAreasResponse(
    @b_2("is_succeed") val isSucceed: Boolean,
)
