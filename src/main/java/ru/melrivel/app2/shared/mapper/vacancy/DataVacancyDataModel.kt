/*
 * Converts vacancy payloads from API versions 3 and 4 into one DataVacancy model, delegating
 * nested objects to the other mappers imported under aliases. Version 3 takes its response options
 * from the payload and fixes the publish status to PUBLISHED. Version 4 derives phone, resume-free
 * response and response flags from the publish status and keeps the applicant's response only in
 * some cases. Either way, any nullable nested part that is absent becomes null.
 */
package ru.melrivel.app2.shared.mapper.vacancy

import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Vacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.shared.mapper.city.toCityDataModel
import ru.melrivel.app2.shared.mapper.city.toDataModel as toCityModel
import ru.melrivel.app2.shared.mapper.company.toDataModel as toCompanyModel
import ru.melrivel.app2.shared.mapper.education.toDataModel as toEducationModel
import ru.melrivel.app2.shared.mapper.experience.toDataModel as toExperienceModel
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel as toMetroStationModel
import ru.melrivel.app2.shared.mapper.location.toDataModel as toLocationModel
import ru.melrivel.app2.shared.mapper.operation.toDataModel as toOperatingScheduleModel
import ru.melrivel.app2.shared.mapper.phone.toDataModel as toPhoneModel
import ru.melrivel.app2.shared.mapper.response.toDataModel as toResponsePossibilityModel
import ru.melrivel.app2.shared.mapper.search.toDataModel as toSearchResponseModel
import ru.melrivel.app2.shared.mapper.tag.toDataModel as toTagModel
import ru.melrivel.app2.shared.mapper.cv.toDataModel as toWorkPlaceModel

/**
 * Maps each of the four API statuses to the publish status of the same name; the when has no else
 * branch.
 */
fun ApiV4Vacancy.Status.toDataModel(): DataVacancy.PublishStatus = when (this) {
    ApiV4Vacancy.Status.PUBLISHED -> DataVacancy.PublishStatus.PUBLISHED
    ApiV4Vacancy.Status.UNPUBLISHED -> DataVacancy.PublishStatus.UNPUBLISHED
    ApiV4Vacancy.Status.ARCHIVED -> DataVacancy.PublishStatus.ARCHIVED
    ApiV4Vacancy.Status.DELETED -> DataVacancy.PublishStatus.DELETED
}

/**
 * Experience and response are always null here, and publishDate is the time value of
 * todayFirstPublishTimestamp's date. With the default onBoardingVacancy of false, placesSummary is
 * null too.
 */
fun ApiV3Vacancy.toDataModel(onBoardingVacancy: Boolean = false) = DataVacancy(
    id = id,
    name = customPosition,
    salaryFrom = salaryFrom,
    salaryTo = salaryTo,
    description = description,
    shortDescription = shortDescription,
    isPromoted = isPaidTopSearch,
    places = addressList?.map { it.toWorkPlaceModel() },
    education = offerEducation?.toEducationModel(),
    experience = null,
    operatingSchedule = operatingSchedule?.toOperatingScheduleModel(),
    publishDate = todayFirstPublishTimestamp?.date?.time,
    company = company?.toCompanyModel(),
    responsePossibility = responsePossibility?.toResponsePossibilityModel(),
    telephoneList = telephoneList?.map { it.toPhoneModel() },
    response = null,
    city = city?.toCityModel(),
    contactFio = contactFio,
    groupTag = groupTag,
    locationList = locationList?.map { it.toLocationModel() },
    metroList = metroList?.map { it.toMetroStationModel() },
    // Onboarding vacancies show the city name as an address summary
    placesSummary = if (onBoardingVacancy) {
        // If the city is null, placesSummary stays null even for an onboarding vacancy; otherwise
        // only text and type are set.
        city?.toCityModel()?.let { dataCity ->
            DataPlacesSummary(
                text = dataCity.name,
                name = null,
                type = "address",
                subwayLineColor = null,
                count = null,
                distance = null,
                nameCaseAccs = null
            )
        }
    } else null,
    publishStatus = DataVacancy.PublishStatus.PUBLISHED
)


/**
 * The city comes from the first place's region, and metroList joins the subway stations of all
 * places in order. A null status still gives publishStatus PUBLISHED.
 */
fun ApiV4Vacancy.toDataModel(): DataVacancy {
    // A null status counts as unpublished here, so all three flags below are false.
    val isPublished = status == ApiV4Vacancy.Status.PUBLISHED
    val respondedRecently = this.respondedRecently
    // Needs hasPhone to be exactly true; a missing contact person disables the phone.
    val phoneEnabled = isPublished && contactPerson?.hasPhone == true
    val chatEnabled = isPublished
    val responseEnabled = isPublished
    // Example: a published vacancy whose contact has a phone and isAllowExpressResume false gives
    // (true, false, true); an archived one gives (false, false, false).
    return DataVacancy(
        id = id,
        name = title,
        salaryFrom = salary?.from,
        salaryTo = salary?.to,
        description = description,
        shortDescription = shortDescription,
        isPromoted = isPromoted,
        places = places?.map { it.toWorkPlaceModel() },
        education = education?.toEducationModel(),
        experience = experience?.toExperienceModel(),
        operatingSchedule = operatingSchedule?.toOperatingScheduleModel(),
        publishDate = publishStartAt?.let { parseDate(it)?.time },
        company = company?.toCompanyModel(),
        responsePossibility = DataResponsePossibility(
            phoneEnabled,
            // the model's second flag is the response without a resume, which the vacancy allows or not
            chatEnabled && isAllowExpressResume,
            responseEnabled
        ),
        telephoneList = contactPerson?.phones?.map { it.toPhoneModel() },
        response = if (!responseEnabled || (responseEnabled && respondedRecently)) {
            // The response is kept when responses are disabled or when respondedRecently is true.
            // A published vacancy without a recent response gets null.
            response?.toSearchResponseModel()
        } else null,
        city = places?.firstOrNull()?.region?.toCityDataModel(),
        metroList = places?.flatMap { it.subwayStations.map { ss -> ss.toMetroStationModel() } },
        distance = placesSummary?.distance,
        placesSummary = placesSummary?.toDataModel(),
        tags = tags?.map { it.toTagModel() },
        publishStatus = status?.toDataModel() ?: DataVacancy.PublishStatus.PUBLISHED,
        brandingImageUrl = this.branding?.card?.image?.urlOriginal
    )
}
