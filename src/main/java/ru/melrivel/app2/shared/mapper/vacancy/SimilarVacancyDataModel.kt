/*
 * Builds a SimilarVacancy from a mapped DataVacancy plus the caller's label and score. It keeps
 * the company name, the first place's name and the places-summary distance as metro.
 */
package ru.melrivel.app2.shared.mapper.vacancy

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.models.vacancy.SimilarVacancy

fun DataVacancy.toDataModel(label: String?, score: Int) = SimilarVacancy(
    id = id,
    score = score,
    label = label,
    name = name,
    salaryFrom = salaryFrom,
    salaryTo = salaryTo,
    company = company?.name,
    place = places?.firstOrNull()?.name,
    metro = placesSummary?.distance
)
