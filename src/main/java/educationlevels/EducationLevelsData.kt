package educationlevels

import ru.melrivel.app2.components.models.education.DataEducationLevel

/**
 * The education levels offered for choice and the one chosen now (null when none).
 */
data class EducationLevelsData(
    val levels: List<DataEducationLevel>,
    val selected: DataEducationLevel?
)
