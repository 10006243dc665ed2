/*
 * Builds DataExperience from three sources: the v4 vacancy experience, the v5 experience item and
 * a v5 search facet. Each one gives an id and a name.
 */
package ru.melrivel.app2.shared.mapper.experience

import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4Experience
import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5Facet

internal fun ApiV4Experience.toDataModel(): DataExperience {
    return DataExperience(id = id, name = name)
}

internal fun ApiV5ExperienceItem.toDataModel(): DataExperience {
    return DataExperience(id = id, name = name)
}

/**
 * A facet's value becomes the experience id. Unlike the other mappers, this one is not internal.
 */
fun ApiV5Facet.toExperienceItem() = DataExperience(id = value, name = name)
