package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Vacancy

/**
 * The v3 vacancy of the API models (what VacancyUseCase.getSuitableVacancies returns) as the list
 * model, with the fields the list shows: title, salary, company, short text and the flags.
 */
fun ApiV3Vacancy.toDataModel(): DataVacancy = DataVacancy(
    addressList = null,
    company = company?.let { DataCompany(id = it.id, logoUrl = it.logoUrl, name = it.name.orEmpty(), descriptionShort = it.descriptionShort) },
    contactFio = contactFio,
    customPosition = customPosition,
    description = description,
    groupTag = groupTag,
    id = id,
    isFavorite = isFavorite,
    isWasShowed = isWasShowed,
    isPaidTopSearch = isPaidTopSearch,
    salaryFrom = salaryFrom,
    salaryTo = salaryTo,
    shortDescription = shortDescription
)
