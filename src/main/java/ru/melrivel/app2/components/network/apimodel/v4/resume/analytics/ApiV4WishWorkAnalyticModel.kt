package ru.melrivel.app2.components.network.apimodel.v4.resume.analytics

import com.google.gson.annotations.SerializedName

import preinstall.MapSerializable

import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4Employment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4WorkHours
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary

/**
 * Информация о желаемой работе.
 *
 * @property id id
 * @property position позиция
 * @property experienceTotal общий опыт работы
 * @property isReadyBusinessTrips Готовность к командировкам
 * @property workRegions Рабочие регионы
 * @property relocation Переезд
 * @property salary Зарплата
 * @property schedules Список графиков работы
 * @property specializations Специализации
 * @property workSchedules Графики работы
 * @property workHours Рабочие часы
 * @property employments Типы занятости
 */
data class ApiV4WishWorkAnalyticModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("experience_total") val experienceTotal: Int? = null,
    @SerializedName("is_ready_business_trips") val isReadyBusinessTrips: Boolean? = null,
    @SerializedName("work_regions") val workRegions: ApiV4WorkRegions? = null,
    @SerializedName("relocation") val relocation: ApiV4Relocation? = null,
    @SerializedName("salary") val salary: ApiV4Salary? = null,
    @SerializedName("schedules") val schedules: List<ApiV4OperatingSchedule>? = null,
    @SerializedName("specializations") val specializations: List<ApiV4ResumeSpecialization>? = null,
    @SerializedName("work_schedules") val workSchedules: List<ApiV4OperatingSchedule>? = null,
    @SerializedName("work_hours") val workHours: List<ApiV4WorkHours>? = null,
    @SerializedName("employments") val employments: List<ApiV4Employment>? = null,
) : MapSerializable
