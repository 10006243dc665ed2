/*
 * Converts an API v4 vacancy into the app's DataVacancy in one pass. Simple fields are copied, and
 * places, experience, tags, the places summary and contact phones go through helper mappers.
 * Publish status drives the response options: only a published vacancy is available and allowed,
 * and a phone response also needs a contact person with a phone. The caller supplies the favorite
 * flag.
 */
package vacancy.mapping

import androidx.lifecycle.u_2
import app.data.cv.LegacyRegion
import app.data.cv.WorkPlace
import app.places.DataPlacesSummary
import app.vacancy.data.VacancyTag
import io.sentry.config.b_2
import learning.toDataEducation
import mappers.toDataOperatingSchedule
import mappers.toDataPhone
import metro.toSubwayStation
import responses.mapVacancyResponse
import ru.melrivel.app2.components.models.city.DataCity
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy

fun ApiV4Vacancy.toDataVacancy(isFavorite: Boolean): DataVacancy {
    // Only an explicit PUBLISHED counts. With a null status every response flag below is false,
    // while publishStatus still reports PUBLISHED.
    val isPublished = status == ApiV4Vacancy.Status.PUBLISHED

    // Null lists from the API stay null rather than becoming empty. The city comes only from the
    // first place's region. The subway stations flatten all places in order, so places with 2 and
    // 1 stations give 3. The vacancy response is kept only when the vacancy is unpublished or was
    // responded to recently. In isResponsible, the elvis operator binds tighter than &&, so it
    // reads isPublished && (hasPhone ?: false).
    return DataVacancy(
        id = id,
        name = title,
        salaryFrom = salary?.from,
        salaryTo = salary?.to,
        description = description,
        descriptionShort = shortDescription,
        isPromoted = isPromoted,
        workPlaces = places?.map { place ->
            WorkPlace(
                address = place.address,
                name = place.name,
                latitude = place.geopoint?.latitude,
                longitude = place.geopoint?.longitude,
                subwayStations = place.subwayStations.map { it.toSubwayStation() },
                region = LegacyRegion(place.region.id, place.region.name)
            )
        },
        education = education?.toDataEducation(),
        experience = experience?.let { apiV4VacancyExperience ->
            DataExperience(
                id = apiV4VacancyExperience.id,
                name = apiV4VacancyExperience.name
            )
        },
        operatingSchedule = operatingSchedule?.toDataOperatingSchedule(),
        workScheduleId = workScheduleId,
        datePublished = publishStartAt?.parseDate()?.time,
        company = company?.let { u_2.B(it) },
        possibilityResponse = DataResponsePossibility(
            isResponsible = isPublished && contactPerson?.hasPhone ?: false,
            isAvailable = isPublished,
            allowed = isPublished
        ),
        contactPersonPhoneNumbers = contactPerson?.phones?.map { it.toDataPhone() },
        vacancyResponse = if (!isPublished || respondedRecently) response?.let { mapVacancyResponse(it) } else null,
        city = places?.firstOrNull()?.region?.let { region ->
            DataCity(
                id = region.id,
                name = region.name
            )
        },
        contactPersonName = contactPerson?.name,
        subwayStations = places?.flatMap { place ->
            place.subwayStations.map { stationStation -> stationStation.toSubwayStation() }
        },
        distance = placesSummary?.distance,
        placesSummary = placesSummary?.let { apiV4VacancyPlacesSummary ->
            DataPlacesSummary(
                text = apiV4VacancyPlacesSummary.text,
                name = apiV4VacancyPlacesSummary.name,
                type = apiV4VacancyPlacesSummary.type,
                subwayLineColor = apiV4VacancyPlacesSummary.subwayLineColor,
                count = apiV4VacancyPlacesSummary.count,
                distance = apiV4VacancyPlacesSummary.distance,
                nameCaseAccs = apiV4VacancyPlacesSummary.nameCaseAccs
            )
        },
        isFavorite = isFavorite,
        tags = tags?.map { apiV4VacancyTag ->
            VacancyTag(
                id = apiV4VacancyTag.id,
                name = apiV4VacancyTag.name,
                tooltip = apiV4VacancyTag.tooltip
            )
        },
        publishStatus = status.let { apiPublishStatus ->
            when (apiPublishStatus) {
                // Each API status maps to the same-named DataVacancy status. The when covers every
                // enum value plus null, so adding an API status stops compilation here until it is
                // mapped.
                ApiV4Vacancy.Status.PUBLISHED -> DataVacancy.PublishStatus.PUBLISHED
                ApiV4Vacancy.Status.ARCHIVED -> DataVacancy.PublishStatus.ARCHIVED
                ApiV4Vacancy.Status.DELETED -> DataVacancy.PublishStatus.DELETED
                ApiV4Vacancy.Status.UNPUBLISHED -> DataVacancy.PublishStatus.UNPUBLISHED
                null -> DataVacancy.PublishStatus.PUBLISHED
            }
        },
        backgroundUrl = branding?.card?.image?.urlOriginal,
        skills = skills?.mapNotNull { b_2.E(it) },
        velveRex = similar,
        isAllowExpressResume = isAllowExpressResume
    )
}
