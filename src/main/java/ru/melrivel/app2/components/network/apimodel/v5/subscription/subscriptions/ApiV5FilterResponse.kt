package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName as JsonName

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Company
import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem
import ru.melrivel.app2.components.network.apimodel.v5.industry.ApiV5IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.schedule.ApiV5ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.specialization.ApiV5SpecializationItem
import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayStation

/**
 * Every field is nullable, so a missing key leaves it null and null means no such filter was set,
 * not false or empty. fromTimestampInSeconds holds seconds, not milliseconds. Schedules,
 * exclude_schedules, work_schedules, work_hours and employments all use ApiV5ScheduleItem, so the
 * key alone tells these lists apart. Companies use the v4 company model while the other items use
 * v5 models.
 */
public data class ApiV5FilterResponse(

    @[JsonName("companies")]
    val companies: List<ApiV4Company>?,

    @[JsonName("disallow_relocation")]
    val disallowRelocation: Boolean?,

    @[JsonName("disallow_similar")]
    val disallowSimilar: Boolean?,

    @[JsonName("exclude_schedules")]
    val excludeSchedules: List<ApiV5ScheduleItem>?,

    @[JsonName("experiences")]
    val experiences: List<ApiV5ExperienceItem>?,

    @[JsonName("from_timestamp")]
    val fromTimestampInSeconds: Long?,

    @[JsonName("has_phone")]
    val hasPhone: Boolean?,

    @[JsonName("hide_not_for_handicapped")]
    val hideNotForHandicapped: Boolean?,

    @[JsonName("hide_not_for_retiree")]
    val hideNotForRetiree: Boolean?,

    @[JsonName("hide_not_for_students")]
    val hideNotForStudents: Boolean?,

    @[JsonName("industries")]
    val industries: List<ApiV5IndustryItem>?,

    @[JsonName("is_employers_only")]
    val isEmployersOnly: Boolean?,

    @[JsonName("min_salary")]
    val minSalary: Int?,

    @[JsonName("phrases_excluded")]
    val phrasesExcluded: List<String>?,

    @[JsonName("schedules")]
    val schedules: List<ApiV5ScheduleItem>?,

    @[JsonName("search_city_only")]
    val searchCityOnly: Boolean?,

    @[JsonName("specializations")]
    val specializations: List<ApiV5SpecializationItem>?,

    @[JsonName("subway_stations")]
    val subwayStations: List<ApiV5SubwayStation>?,

    @[JsonName("work_schedules")]
    val workSchedules: List<ApiV5ScheduleItem>?,

    @[JsonName("work_hours")]
    val workHours: List<ApiV5ScheduleItem>?,

    @[JsonName("employments")]
    val employments: List<ApiV5ScheduleItem>?
)
