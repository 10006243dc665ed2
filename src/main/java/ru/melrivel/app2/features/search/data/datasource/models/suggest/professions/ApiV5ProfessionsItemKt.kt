/*
 * Turns a profession entry into the domain ProfessionsItem, keeping id and nullable name, renaming
 * vacancyCount to count, and dropping shortName and image.
 */
@file:JvmName("ApiV5ProfessionsItemKt")

package ru.melrivel.app2.features.search.data.datasource.models.suggest.professions

import ru.melrivel.app2.features.search.domain.entity.professions.ProfessionsItem

fun ApiV5ProfessionsItem.toDataModel(): ProfessionsItem = ProfessionsItem(
    id = id,
    name = name,
    count = vacancyCount
)
