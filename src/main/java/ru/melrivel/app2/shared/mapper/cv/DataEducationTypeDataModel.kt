/*
 * Maps an education type dictionary entry to DataEducationType, copying its id and name.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiEducationTypeDictionaryEntry

fun ApiEducationTypeDictionaryEntry.toDataModel() = DataEducationType(
    id = id,
    name = name
)
