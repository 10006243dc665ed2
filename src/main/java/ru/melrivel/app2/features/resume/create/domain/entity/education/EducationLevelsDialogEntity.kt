/*
 * Carries the education levels to choose from and the selected one, which may be null.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.education

import ru.melrivel.app2.components.models.education.DataEducationLevel

data class EducationLevelsDialogEntity(
    val levels: List<DataEducationLevel>,
    val selectedItem: DataEducationLevel?
)
