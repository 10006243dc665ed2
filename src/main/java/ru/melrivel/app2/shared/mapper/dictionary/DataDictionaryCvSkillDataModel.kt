/*
 * Converts skill dictionary entries from the API into DataDictionaryCvSkill, and then turns such a
 * dictionary skill into a DataCvWorkSkill for CV data. Both steps carry only the name, so a
 * skill's name is the one value that reaches the CV.
 */
package ru.melrivel.app2.shared.mapper.dictionary

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCvSkill
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSkillsDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill

internal fun ApiSkillsDictionaryEntry.toDataModel(): DataDictionaryCvSkill {
    return DataDictionaryCvSkill(name = name)
}

internal fun DataDictionaryCvSkill.toDataWorkCvSkill(): DataCvWorkSkill {
    return DataCvWorkSkill(name = name)
}
