/*
 * Rebuilds the education list. An empty list gives one hint that starts adding. Otherwise it gives
 * one education row per entry followed by an add link. The items replace educationGroup's
 * contents.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import profile.items.ClickableTextItem
import profile.items.EducationItem
import profile.items.HintItem
import ru.melrivel.app2.components.models.education.DataEducation

private class EducationsObserver(
    private val fragment: ProfileSettingsFragment,
) : (List<DataEducation>) -> Unit {

    override fun invoke(educations: List<DataEducation>) {
        val items = if (educations.isEmpty()) {
            listOf(
                HintItem(
                    text = fragment.getString(R.string.profile_personal_empty_education),
                    click = EmptyEducationAddClick(fragment)
                )
            )
        } else {
            // Each row's edit click gets the entry's index rather than the entry itself, so the
            // click refers to the entry by its position in this list. Three entries give indexes 0
            // to 2 and four items in all.
            educations
                .mapIndexed { index, education ->
                    EducationItem(
                        education = education,
                        onClick = EducationEditClick(fragment, index),
                    )
                } + ClickableTextItem(
                text = fragment.getString(R.string.profile_personal_education_add),
                click = EducationAddClick(fragment),
            )
        }
        fragment.educationGroup.value.update(items)
    }

}
