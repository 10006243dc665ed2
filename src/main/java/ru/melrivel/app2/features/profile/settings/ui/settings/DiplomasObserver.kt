/*
 * Rebuilds the diplomas list. A null or empty list gives a single hint that starts adding.
 * Otherwise it gives one title row per diploma followed by an add action. The result replaces the
 * contents of diplomasGroup.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.cv.items.TextActionItem
import profile.items.HintItem
import profile.items.TitleItem
import ru.melrivel.app2.components.models.resume.Certificate

private class DiplomasObserver(
    private val fragment: ProfileSettingsFragment,
) : (List<Certificate>?) -> Unit {

    override fun invoke(diplomas: List<Certificate>?) {
        val items = if (diplomas.isNullOrEmpty()) {
            listOf(
                HintItem(
                    text = fragment.getString(R.string.profile_personal_diplomas_hint),
                    click = EmptyDiplomasAddClick(fragment)
                )
            )
        } else {
            // In this branch the list is non-null and non-empty. Two diplomas give three items:
            // rows at positions 0 and 1, each showing its year as text, then the add action.
            diplomas.mapIndexed { index, diploma ->
                TitleItem(
                    position = index,
                    name = diploma.name,
                    value = diploma.year.toString(),
                    click = DiplomaEditClick(fragment, diploma)
                )
            } + TextActionItem(
                value = fragment.getString(R.string.profile_personal_diplomas_add),
                click = DiplomasAddClick(fragment)
            )
        }
        fragment.diplomasGroup.value.update(items)
    }

}
