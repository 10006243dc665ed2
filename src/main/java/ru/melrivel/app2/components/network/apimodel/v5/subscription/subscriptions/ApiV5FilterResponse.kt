/*
 * Holds a subscription's saved search filter as Gson reads it from JSON, with each snake_case key
 * bound to a Kotlin property through SerializedName. Every property is nullable, so a key missing
 * from the response leaves that property null, and callers must handle null for each filter
 * separately. The list items come from other model packages, and companies use the v4 vacancy
 * model.
 */
package ru.melrivel.app2.components.network.apimodel.v5.subscription.subscriptions

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Company
import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem
import ru.melrivel.app2.components.network.apimodel.v5.industry.ApiV5IndustryItem
import ru.melrivel.app2.components.network.apimodel.v5.schedule.ApiV5ScheduleItem
import ru.melrivel.app2.components.network.apimodel.v5.specialization.ApiV5SpecializationItem
import ru.melrivel.app2.components.network.apimodel.v5.subway.ApiV5SubwayStation

/**
 * Five lists share ApiV5ScheduleItem: schedules, excludeSchedules, workSchedules, workHours and
 * employments. Only the JSON key tells them apart, so swapping a SerializedName value would still
 * compile but would fill the wrong filter. from_timestamp is read as a Long.
 */
public data class ApiV5FilterResponse(

    @[SerializedName("companies")]
    val companies: List<ApiV4Company>?,

    @[SerializedName("disallow_relocation")]
    val disallowRelocation: Boolean?,

    @[SerializedName("disallow_similar")]
    val disallowSimilar: Boolean?,

    @[SerializedName("exclude_schedules")]
    val excludeSchedules: List<ApiV5ScheduleItem>?,

    @[SerializedName("experiences")]
    val experiences: List<ApiV5ExperienceItem>?,

    @[SerializedName("from_timestamp")]
    val fromTimestampInSeconds: Long?,

    @[SerializedName("has_phone")]
    val hasPhone: Boolean?,

    @[SerializedName("hide_not_for_handicapped")]
    val hideNotForHandicapped: Boolean?,

    @[SerializedName("hide_not_for_retiree")]
    val hideNotForRetiree: Boolean?,

    @[SerializedName("hide_not_for_students")]
    val hideNotForStudents: Boolean?,

    @[SerializedName("industries")]
    val industries: List<ApiV5IndustryItem>?,

    @[SerializedName("is_employers_only")]
    val isEmployersOnly: Boolean?,

    @[SerializedName("min_salary")]
    val minSalary: Int?,

    @[SerializedName("phrases_excluded")]
    val phrasesExcluded: List<String>?,

    @[SerializedName("schedules")]
    val schedules: List<ApiV5ScheduleItem>?,

    @[SerializedName("search_city_only")]
    val searchCityOnly: Boolean?,

    @[SerializedName("specializations")]
    val specializations: List<ApiV5SpecializationItem>?,

    @[SerializedName("subway_stations")]
    val subwayStations: List<ApiV5SubwayStation>?,

    @[SerializedName("work_schedules")]
    val workSchedules: List<ApiV5ScheduleItem>?,

    @[SerializedName("work_hours")]
    val workHours: List<ApiV5ScheduleItem>?,

    @[SerializedName("employments")]
    val employments: List<ApiV5ScheduleItem>?
)
