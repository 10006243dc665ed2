/*
 * Plain data holder for one vacancy. Only id and publishStatus are required; every other field
 * defaults to null or false, so callers can build it from partial data with named arguments. As a
 * data class, its equals, hashCode and copy cover every constructor field, including the nested
 * lists. Only response is a var and can be replaced after construction.
 */
package ru.melrivel.app2.components.models.vacancy

import ru.melrivel.app2.components.models.cv.DataWorkPlace

import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.operation.DataOperatingSchedule
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.response.DataResponsePossibility

import ru.melrivel.app2.components.models.search.DataSearchResponse

import ru.melrivel.app2.components.models.city.DataCity

import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary

import ru.melrivel.app2.components.models.tag.VacancyTag

/**
 * With only id and publishStatus lacking defaults, DataVacancy(id = 1, publishStatus =
 * PublishStatus.PUBLISHED) is the smallest valid call, and it leaves every list null rather than
 * empty.
 */
data class DataVacancy(
    val id: Int,
    val name: String? = null,
    val salaryFrom: Int? = null,
    val salaryTo: Int? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val isPromoted: Boolean = false,
    val places: List<DataWorkPlace>? = null,
    val education: DataEducation? = null,
    val experience: DataExperience? = null,
    val operatingSchedule: DataOperatingSchedule? = null,
    val publishDate: Long? = null,
    val company: DataCompany? = null,
    val responsePossibility: DataResponsePossibility? = null,
    val telephoneList: List<DataPhone>? = null,
    var response: DataSearchResponse? = null,
    val city: DataCity? = null,
    val contactFio: String? = null,
    val groupTag: String? = null,
    val locationList: List<Any>? = null,
    val metroList: List<DataMetroStation>? = null,
    val distance: Double? = null,
    val placesSummary: DataPlacesSummary? = null,
    val isSimilar: Boolean = false,
    val tags: List<VacancyTag>? = null,
    val publishStatus: PublishStatus,
    val brandingImageUrl: String? = null,
    val skills: List<ProfessionalSkill>? = null,
    val similar: Int? = null
) {
    /**
     * Four publish states; since the field has no default, every vacancy must name one.
     */
    enum class PublishStatus { PUBLISHED, UNPUBLISHED, ARCHIVED, DELETED }
}
