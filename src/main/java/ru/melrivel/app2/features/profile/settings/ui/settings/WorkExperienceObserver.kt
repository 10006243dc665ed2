/*
 * Rebuilds the work experience list. An empty list gives one hint that starts adding. Otherwise it
 * gives one experience row per entry followed by an add link. The items replace
 * workExperienceGroup's contents.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import profile.items.ClickableTextItem
import profile.items.ExperienceItem
import profile.items.HintItem
import ru.melrivel.app2.components.models.cv.DataCvExperience

/** Наблюдатель за опытом работы */
private class WorkExperienceObserver(
    private val fragment: ProfileSettingsFragment,
) : (List<DataCvExperience>) -> Unit {

    override fun invoke(workExperience: List<DataCvExperience>) {
        val items = if (workExperience.isEmpty()) {
            listOf(
                HintItem(
                    text = fragment.getString(R.string.profile_personal_empty_work_experience),
                    click = EmptyExperienceAddClick(fragment),
                ),
            )
        } else {
            // Rows get their index, not the entry, for editing. Two entries give rows with indexes
            // 0 and 1, then the add link, three items in all.
            workExperience.mapIndexed { index, experience ->
                ExperienceItem(
                    experience = experience,
                    onClick = ExperienceEditClick(fragment, index),
                )
            } + ClickableTextItem(
                text = fragment.getString(R.string.profile_personal_work_experience_add),
                click = ExperienceAddClick(fragment),
            )
        }
        fragment.workExperienceGroup.value.update(items)
    }

}
