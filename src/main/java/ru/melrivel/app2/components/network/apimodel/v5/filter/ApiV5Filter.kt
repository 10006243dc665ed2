package ru.melrivel.app2.components.network.apimodel.v5.filter

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Фильтр вакансий для запросов API v5.
 */
data class ApiV5Filter(
    @SerializedName("from_timestamp")
    var fromTimestamp: Long? = null, // Не менее какого периода создания вакансии

    @SerializedName("phrases_excluded") // Исключаемые фразы
    var phrasesExcluded: List<String>? = null,

    @SerializedName("subway_station_ids")
    var subwayStationIds: List<Int>? = null,

    @SerializedName("hide_not_for_handicapped")
    var hideNotForHandicapped: Boolean = false, // Скрывать вакансии, не подходящие людям с особенностями здоровья

    @SerializedName("hide_not_for_retiree")
    var hideNotForRetiree: Boolean = false, // Скрывать вакансии, не подходящие пенсионерам

    @SerializedName("hide_not_for_students")
    var hideNotForStudents: Boolean = false, // Скрывать вакансии, не подходящие студентам

    @SerializedName("view_port")
    var viewPort: ApiV5ViewPortFilter? = null, // Область координат вакансий

    @SerializedName("company_ids")
    val companyIds: List<Int>? = null, // Показывать вакансии компаний с указанными идентификаторами

    @SerializedName("disallow_similar")
    val disallowSimilar: Boolean = false, // Не показывать похожие вакансии

    @SerializedName("exclude_schedule_ids")
    val excludeScheduleIds: List<Int>? = null,

    @SerializedName("specialization_ids")
    var specializationIds: List<Int>? = null,

    @SerializedName("schedule_ids")
    var scheduleIds: List<Int>? = null,

    @SerializedName("experience_ids")
    var experienceIds: List<Int>? = null,

    @SerializedName("industry_ids")
    var industryIds: List<Int>? = null,

    @SerializedName("work_schedule_ids")
    var workSchedulesIds: List<Int>? = null,

    @SerializedName("work_hour_ids")
    var workHoursIds: List<Int>? = null,

    @SerializedName("employment_ids")
    var employmentsIds: List<Int>? = null,
    ) : MapSerializable
