package mapping

import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel

/**
 * Maps an education level of the v4 API to the app's model.
 */
object EducationMapper {
    fun toData(level: ApiV4EducationLevel): DataEducationLevel = DataEducationLevel(level.id, level.name)
}
