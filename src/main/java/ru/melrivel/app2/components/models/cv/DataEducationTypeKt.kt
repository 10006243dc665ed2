/*
 * Maps an education-type dictionary entry to DataEducationType, copying id, name and isBase.
 */
package ru.melrivel.app2.components.models.cv

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiEducationTypeDictionaryEntry

fun ApiEducationTypeDictionaryEntry.toDataModel() = DataEducationType(
    id = id,
    name = name,
    isBase = isBase
)
