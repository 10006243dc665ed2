package ru.melrivel.app2.components.models

import org.joda.time.DateTime
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Vacancy
import ru.melrivel.app2.shared.mapper.city.toCityDataModel
import ru.melrivel.app2.shared.mapper.cv.toDataModel
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel
import ru.melrivel.app2.shared.mapper.vacancy.toDataModel

/**
 * The v4 vacancy of the API models (what VacancyUseCase.getVacanciesById returns) as the list model,
 * mapped like the network-model vacancy in DataVacancy.2.kt: the city is the region of the first
 * place, the metro list joins every place's stations, the company keeps id, name, original logo and type.
 * The vacancy card (ui.screen.vacancy) also reads its response possibility, phones, publish date, schedule and
 * experience (the id of the experience levels dictionary).
 */
fun ApiV4Vacancy.toDataModel(): DataVacancy = DataVacancy(
    addressList = places?.map { it.toDataModel() },
    city = places?.firstOrNull()?.region?.toCityDataModel(),
    company = company?.let { DataCompany(id = it.id, logoUrl = it.logo?.urlOriginal, name = it.name, descriptionShort = it.type) },
    customPosition = title,
    description = description,
    id = id,
    isFavorite = isFavourite,
    isWasShowed = isWasShowed,
    isPaidTopSearch = isPromoted,
    metroList = places?.flatMap { place -> place.subwayStations.map { it.toDataModel() } },
    offerExperienceYearCount = experience?.id,
    operatingSchedule = operatingSchedule?.let { DataOperatingSchedule(id = it.id, name = it.name.orEmpty(), nameP = null, orderNum = null) },
    salaryFrom = salary?.from,
    salaryTo = salary?.to,
    shortDescription = shortDescription,
    distance = placesSummary?.distance,
    placesSummary = placesSummary?.toDataModel(),
    response = response?.let { DataSearchResponse(id = it.id.toLong(), createdAt = it.createdAt ?: "") },
    // the card (ui.screen.vacancy) shows the responded state from lastResponse: the response's id (its chat) and date, as the
    // snippet reads created_at, in Moscow time as DateFormatter reads the service's times; the v4 response names no resume
    lastResponse = response?.let { DataVacancyResponse(id = it.id, resumeId = 0, responseDate = it.createdAt?.takeIf(String::isNotEmpty)?.let { at -> DateTime(DateFormatter.convertToCurrentLong("yyyy-MM-dd HH:mm:ss", at)) },
        responseStatus = null, responseDirection = null, modifiedDate = null, nextResponseDate = null) },
    // as the API model's card mapper (shared/mapper/vacancy): a published vacancy takes responses (without a resume
    // where it allows the express resume), and calls when its contact person has a phone; the phones are the contact person's
    responsePossibility = (status == ApiV4Vacancy.Status.PUBLISHED).let { DataResponsePossibility(call = it && contactPerson?.hasPhone == true, express = it && isAllowExpressResume, resume = it) },
    telephoneList = contactPerson?.phones?.map { DataPhone(comment = null, fullNumber = it.numberInternational, extension = it.extension) },
    // the card's publish date is the v4 vacancy's publish_start_at, read by the model's parseDate in the device's zone (timezone_type 3: a zone id)
    todayFirstPublishTimestamp = publishStartAt?.let { parseDate(it) }?.let { DataDate(it, java.util.TimeZone.getDefault().id, 3) }
)
