/*
 * Produces ProfessionsItem either from a v5 profession suggestion or from a v5 search facet.
 */
package ru.melrivel.app2.shared.mapper.profession

import ru.melrivel.app2.components.models.profession.ProfessionsItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet
import ru.melrivel.app2.components.network.apimodel.v5.suggest.professions.ApiV5ProfessionsItem

fun ApiV5ProfessionsItem.toDataModel() = ProfessionsItem(
    id = id,
    name = name,
    count = vacancyCount,
)
/**
 * The facet's value serves as the id, and its total as the count.
 */
fun ApiV5Facet.toProfessionsItem() = ProfessionsItem(
    id = value,
    name = name,
    count = total,
)
