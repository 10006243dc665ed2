/*
 * Copies a v4 vacancy tag's id, name and tooltip into the VacancyTag model.
 */
package ru.melrivel.app2.shared.mapper.tag

import ru.melrivel.app2.components.models.tag.VacancyTag
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4VacancyTag

fun ApiV4VacancyTag.toDataModel(): VacancyTag {
    return VacancyTag(
        id = id,
        name = name,
        tooltip = tooltip
    )
}
