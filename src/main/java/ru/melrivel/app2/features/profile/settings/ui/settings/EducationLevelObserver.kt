/*
 * Shows the education level's name, passed through format, in the education level field. A null
 * level, or a level without a name, sets the field to null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import formatting.format
import ru.melrivel.app2.components.models.education.DataEducationLevel

private class EducationLevelObserver(
    private val fragment: ProfileSettingsFragment,
) : (DataEducationLevel?) -> Unit {

    override fun invoke(level: DataEducationLevel?) {
        val levelName = level?.name
        val educationLevel = if (level != null && levelName != null) {
            levelName.format()
        } else {
            null
        }

        fragment.binding.educationLevelText.setText(educationLevel)
    }

}
