/*
 * Converts API skill dictionary entries into the skill dictionary model, and that model into a CV
 * work skill by passing id and name in order.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.cv.DataCvWorkSkill
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiSkillsDictionaryEntry

fun ApiSkillsDictionaryEntry.toDataModel(): DataDictionaryCvSkill {
    return DataDictionaryCvSkill(
        id = id,
        name = name.orEmpty()
    )
}

fun DataDictionaryCvSkill.toDataWorkCvSkill(): DataCvWorkSkill {
    return DataCvWorkSkill(
        id,
        name
    )
}
