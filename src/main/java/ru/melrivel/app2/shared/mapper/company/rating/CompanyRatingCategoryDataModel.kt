/*
 * Maps an API v4 company rating category to the app model field by field, keeping both the
 * description and its alternative form.
 */
package ru.melrivel.app2.shared.mapper.company.rating

import ru.melrivel.app2.components.models.company.CompanyRatingCategory
import ru.melrivel.app2.components.network.apimodel.v4.company.rating.ApiV4CompanyRatingCategory

fun ApiV4CompanyRatingCategory.toDataModel(): CompanyRatingCategory {
    return CompanyRatingCategory(
        id = id,
        name = name,
        description = description,
        alternativeDescription = alternativeDescription
    )
}
