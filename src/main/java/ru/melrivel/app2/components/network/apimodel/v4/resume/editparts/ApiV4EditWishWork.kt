package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import ru.melrivel.app2.components.network.annotations.SerializeNull
import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary

/**
 * Payload for editing the desired-work part of a resume. Every field defaults to null, so a caller
 * can build an instance carrying only the fields it sets. The SerializedName values fix the wire keys,
 * so renaming a Kotlin property leaves the JSON unchanged, while changing a SerializedName string
 * changes the key sent or read. Salary and specializations carry SerializeNull
 * as well as their SerializedName; removing that annotation changes whatever reads it.
 */
data class ApiV4EditWishWork(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("experience_total") val experienceTotal: Int? = null,
    @SerializedName("is_ready_business_trips") val isReadyBusinessTrips: Boolean? = null,
    @SerializedName("work_regions") val workRegions: ApiV4WorkRegions? = null,
    @SerializedName("relocation") val relocation: ApiV4Relocation? = null,
    @SerializeNull
    @SerializedName("salary") val salary: ApiV4Salary? = null,
    @SerializedName("schedules") val schedules: List<ApiV4OperatingSchedule>? = null,
    @SerializeNull
    @SerializedName("specializations") val specializations: List<ApiV4ResumeSpecialization>? = null,
    @SerializedName("work_schedules") val workSchedules: List<ApiV4ResumeWorkSchedule>? = null,
    @SerializedName("work_hours") val workHours: List<ApiV4ResumeWorkHours>? = null,
    @SerializedName("employments") val employments: List<ApiV4ResumeEmployment>? = null
) : MapSerializable
