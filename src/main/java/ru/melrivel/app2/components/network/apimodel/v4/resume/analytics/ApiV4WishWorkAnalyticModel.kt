package ru.melrivel.app2.components.network.apimodel.v4.resume.analytics

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("id") val id: Int? = null,
    @b_2("position") val position: String? = null,
    @b_2("experience_total") val experienceTotal: Int? = null,
    @b_2("is_ready_business_trips") val isReadyBusinessTrips: Boolean? = null,
    @b_2("work_regions") val workRegions: ApiV4WorkRegions? = null,
    @b_2("relocation") val relocation: ApiV4Relocation? = null,
    @b_2("salary") val salary: ApiV4Salary? = null,
    @b_2("schedules") val schedules: List<ApiV4OperatingSchedule>? = null,
    @b_2("specializations") val specializations: List<ApiV4ResumeSpecialization>? = null,
    @b_2("work_schedules") val workSchedules: List<ApiV4OperatingSchedule>? = null,
    @b_2("work_hours") val workHours: List<ApiV4WorkHours>? = null,
    @b_2("employments") val employments: List<ApiV4Employment>? = null,
) : MapSerializable
