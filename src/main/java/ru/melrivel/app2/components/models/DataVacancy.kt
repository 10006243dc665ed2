/*
 * Models one job vacancy as a data holder. Only id, isFavorite and isWasShowed are mutable: they
 * are overriding vars whose values are also passed up to UpdatableDataVacancy, so they can be
 * changed in place. Most other fields are nullable with defaults, so a vacancy can be built from
 * partial data. Only addressList, id, isFavorite, isWasShowed and isPaidTopSearch must always be
 * passed.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.cv.DataRegion
import ru.melrivel.app2.components.models.cv.DataWorkPlace
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary

/**
 * Because equals and hashCode cover every constructor property, toggling isFavorite or isWasShowed
 * on an instance changes its equality and hash.
 */
data class DataVacancy(
        val addressList: List<DataWorkPlace>?,
        val city: DataCity? = null,
        val company: DataCompany? = null,
        val contactFio: String? = null,
        val customPosition: String? = null,
        val description: String? = null,
        val drivingList: List<DataDriverLicense>? = null,
        val groupTag: String? = null,
        override var id: Int,
        val isAllowToResponse: Boolean = true,
        override var isFavorite: Boolean,
        override var isWasShowed: Boolean,
        val isPaidTopSearch: Boolean,
        val isStudyCourse: Boolean = false,
        val languageList: List<Any>? = null,
        val lastResponse: DataVacancyResponse? = null,
        val locationList: List<DataLocation>? = null,
        val metroList: List<DataMetroStation>? = null,
        val modifiedDate: String? = null,
        val offerEducation: DataEducationType? = null,
        val offerExperienceYearCount: Int? = null,
        val offerSpecializationList: List<Any>? = null,
        val offerTradeList: List<DataProfession>? = null,
        val operatingSchedule: DataOperatingSchedule? = null,
        val operatingScheduleComment: Any? = null,
        val profession: String? = null,
        val publishStatus: DataPublishStatus? = null,
        val regionList: List<DataRegion>? = null,
        val responsePossibility: DataResponsePossibility? = null,
        val salaryFrom: Int? = null,
        val salaryText: String? = null,
        val salaryTo: Int? = null,
        val scoreMin: Int? = null,
        val shortDescription: String? = null,
        val tariffType: String? = null,
        val telephoneList: List<DataPhone>? = null,
        val todayFirstPublishTimestamp: DataDate? = null,
        val workType: String? = "",
        val distance: Double? = null,
        val placesSummary: DataPlacesSummary? = null,
        val response: DataSearchResponse? = null,
        // вакансия является похожей
        val isSimilar: Boolean = false

) : UpdatableDataVacancy(id, isFavorite, isWasShowed) {

    // Interpolates the current id as the last path segment, so a vacancy with id 42 yields a link
    // ending in /vacancy/42. A later change to id changes the result.
    fun shareUrl(): String {
        return "https://www.jobboard.example/vacancy/${this.id}"
    }

    // Const strings that can be used directly in when branches and are reached as
    // DataVacancy.PlacesSummaryType.TYPE_HOME and so on.
    object PlacesSummaryType {
        const val TYPE_ADDRESS = "address"
        const val TYPE_HOME = "home"
        const val TYPE_RELOCATION = "relocation"
        const val TYPE_SHIFT = "shift"
        const val TYPE_SUBWAY = "subway"
    }
}
