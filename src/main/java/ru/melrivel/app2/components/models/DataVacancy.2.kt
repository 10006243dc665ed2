/*
 * Defines the app-side vacancy model and two converters that build it from the v3 and v4 network
 * vacancy responses, so screens can use one type whichever API version served the data. Each
 * converter copies matching fields and converts nested API objects through their own toDataModel
 * or toCityDataModel calls, with safe calls passing null through. The v3 converter fills every
 * parameter that has no default and leaves the four defaulted ones at their defaults. The v4
 * converter fills those four and sets most v3-only fields to null or fixed values. Readers must
 * therefore expect either group of fields to be empty, depending on the source.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.cv.DataWorkPlace
import ru.melrivel.app2.components.models.cv.toDataModel
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.filter.metrostation.toDataModel
import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary
import ru.melrivel.app2.components.models.vacancy.toDataModel
import ru.melrivel.app2.components.network.model.v3.response.ApiV3Vacancy
import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4Vacancy

/**
 * Holds one vacancy in a form shared by both API versions. Because it is a data class, equality
 * and copy cover every constructor property, including the lists. Only six properties are non-null
 * without a default: id and five Boolean flags. Everything else may be null and needs checks where
 * it is read.
 */
data class DataVacancy(
        val addressList: List<DataWorkPlace>?,
        /**
         * Город в котором опубликована вакансия
         */
        val city: DataCity?,
        val companyData: DataCompany?,
        /**
         * Имя контактного лица по вакансии
         */
        val contactPerson: String?,
        val customProfession: String?,
        /**
         * Описание вакансии
         */
        val description: String?,
        val drivingLicenses: List<DataDriverLicense>?,
        val groupTag: String?,
        val id: Int,
        val isAllowToResponse: Boolean,
        /**
         * Вакансия добавлена в избранное
         */
        val isFavorite: Boolean,
        /**
         * Вакансию показали пользователю
         */
        val isWasShowed: Boolean,
        /**
         * Имеет ли вакансия дополнительное продвижение (приоритетность в поиске)
         */
        val isPromoted: Boolean,
        /**
         * Подходит ли вакансия для поиска по стране
         */
        val isSearchableAllRegion: Boolean,
        val languageList: List<Any>?,
        val lastResponse: DataVacancyResponse?,
        val locationList: List<DataLocation>?,
        val metroList: List<DataMetroStation>?,
        val modifiedDate: String?,
        /**
         * уровень мин. требуемого образования
         */
        val offerEducation: DataEducationType?,
        val offerExperienceYearCount: Int?,
        /**
         * id сфер деятельности
         */
        val offerSpecializationIds: List<Any>?,
        val offerTradeList: List<DataProfession>?,
        val operatingSchedule: DataOperatingSchedule?,
        /**
         * Комментарий к рабочему времени или расписанию вакансии
         */
        val operatingScheduleComment: String?,
        val professionId: String?,
        val publishStatus: DataPublishStatus?,
        val regionList: List<DataRegion>?,
        val responsePossibility: DataResponsePossibility?,
        val salaryFrom: Int?,
        val salaryText: String?,
        val salaryTo: Int?,
        val scoreMin: Int?,
        val shortDescription: String?,
        val tariffType: String?,
        val telephones: List<DataPhone>?,
        val todayFirstPublishTimestamp: DataDate?,
        val workTypeId: String?,
        val distance: Double? = null,
        val placesSummary: DataPlacesSummary? = null,
        val response: DataSearchResponse? = null,
        val hasPenalty: Boolean = false
)

/**
 * Builds a vacancy from the v4 response, where address and metro data come from the places list
 * rather than from separate fields. city is taken only from the region of the first place, so a
 * null or empty places list gives a null city. isAllowToResponse and isSearchableAllRegion are
 * always false here, and fields with no v4 source are null.
 */
fun ApiV4Vacancy.toDataModel(): DataVacancy{
    // metroList flattens the subway stations of every place in order, so places with two stations
    // and one station give three entries. hasPenalty is true for any penalty above zero: 3 gives
    // true, while 0 or a negative value gives false. distance and placesSummary both read
    // placesSummary, so both are null when it is absent.
    return DataVacancy(
            addressList = this.places?.map { it.toDataModel() },
            city = this.places?.firstOrNull()?.region?.toCityDataModel(),
            companyData = this.company?.toDataModel(),
            contactPerson = null,
            customProfession = this.title,
            description = this.description,
            drivingLicenses = null,
            groupTag = null,
            id = this.id,
            isAllowToResponse = false,
            isFavorite = this.isFavourite,
            isWasShowed = this.isWasShowed,
            isPromoted = this.isPromoted,
            isSearchableAllRegion = false,
            lastResponse = null,
            languageList = null,
            locationList = null,
            metroList = this.places?.flatMap { it.subwayStations.map{it.toDataModel()} },
            modifiedDate = null,
            offerEducation = null,
            offerExperienceYearCount = null,
            offerSpecializationIds = null,
            offerTradeList = null,
            operatingSchedule = null,
            operatingScheduleComment = null,
            professionId = null,
            publishStatus = null,
            regionList = null,
            responsePossibility = null,
            salaryFrom = this.salary?.from,
            salaryText = "",
            salaryTo = this.salary?.to,
            scoreMin = null,
            shortDescription = this.shortDescription,
            tariffType = null,
            telephones = null,
            todayFirstPublishTimestamp = null,
            workTypeId = null,
            distance = this.placesSummary?.distance,
            placesSummary = this.placesSummary?.toDataModel(),
            response = this.response?.toDataModel(),
            hasPenalty = this.penalty>0
    )
}

/**
 * Builds a vacancy from the v3 response by copying each field. Nested objects and lists are
 * converted element by element, and null lists stay null. Some fields take differently named
 * sources: isPromoted comes from isPaidTopSearch, isSearchableAllRegion from isStudyCourse, and
 * professionId and workTypeId from profession and workType. languageList and
 * offerSpecializationIds pass through unconverted. distance, placesSummary, response and
 * hasPenalty are not passed, so they stay null and false.
 */
fun ApiV3Vacancy.toDataModel(): DataVacancy = DataVacancy(
        addressList = this.addressList?.map { it.toDataModel() },
        city = this.city?.toDataModel(),
        companyData = this.company?.toDataModel(),
        contactPerson = this.contactFio,
        customProfession = this.customPosition,
        description = this.description,
        drivingLicenses = this.drivingList?.map { it.toDataModel() },
        groupTag = this.groupTag,
        id = this.id,
        isAllowToResponse = this.isAllowToResponse,
        isFavorite = this.isFavorite,
        isWasShowed = this.isWasShowed,
        isPromoted = this.isPaidTopSearch,
        isSearchableAllRegion = this.isStudyCourse,
        lastResponse = this.lastResponse?.toDataModel(),
        languageList = this.languageList,
        locationList = this.locationList?.map { it.toDataModel() },
        metroList = this.metroList?.map { it.toDataModel() },
        modifiedDate = this.modifiedDate,
        offerEducation = this.offerEducation?.toDataModel(),
        offerExperienceYearCount = this.offerExperienceYearCount,
        offerSpecializationIds = this.offerSpecializationList,
        offerTradeList = this.offerTradeList?.map { it.toDataModel() },
        operatingSchedule = this.operatingSchedule?.toDataModel(),
        operatingScheduleComment = this.operatingScheduleComment,
        professionId = this.profession,
        publishStatus = this.publishStatus?.toDataModel(),
        regionList = this.regionList?.map { it.toDataModel() },
        responsePossibility = this.responsePossibility?.toDataModel(),
        salaryFrom = this.salaryFrom,
        salaryText = this.salaryText,
        salaryTo = this.salaryTo,
        scoreMin = this.scoreMin,
        shortDescription = this.shortDescription,
        tariffType = this.tariffType,
        telephones = this.telephoneList?.map { it.toDataModel() },
        todayFirstPublishTimestamp = this.todayFirstPublishTimestamp?.toDataModel(),
        workTypeId = this.workType
)
