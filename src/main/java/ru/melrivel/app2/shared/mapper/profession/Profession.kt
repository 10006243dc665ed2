/*
 * Builds a Profession from a v4 salaries response, using the sibling Specialization and Salaries
 * mappers.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ProfessionSalariesResponse

fun ApiV4ProfessionSalariesResponse.toDataModel(): Profession {
    // A null salaries object, or one whose list is null, yields an empty list.
    return Profession(
        id = id,
        name = name,
        slug = slug,
        specialization = specialization.toDataModel(),
        salaries = salaries?.toDataModel() ?: emptyList(),
    )
}
