/*
 * Presents one experience option as a radio-button item. Its id, data and checked state all come
 * from the wrapped ResumeExperienceTotal.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.ui.lists.items.RadioButtonItem
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal

internal class ResumeExperienceItem(
    private val resumeExperience: ResumeExperienceTotal,
    onLanguageSelect: (DataExperience) -> Unit
) : RadioButtonItem<DataExperience>(
    resumeExperience.experience.id.toLong(),
    resumeExperience.experience,
    resumeExperience.selected,
    onLanguageSelect
) {
    /**
     * Recomputed on each read from the wrapped experience name.
     */
    override val title: String get() = resumeExperience.experience.name.capitalize()
}
