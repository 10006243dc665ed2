/*
 * Draws one MelrivelNoBorderCell per education entry. Each cell gets a label, the formatted
 * institution name and a caption built from finishedAt and speciality.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.ui.compose.composables.MelrivelNoBorderCell
import z7.stringResource

internal class EducationList(
    private val educations: List<DataEducation>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            for (education in educations) {
                // label stays null when the level or its name is null, and that sends it to the
                // fallback below.
                var label = education.level?.name?.format()
                // Null parts are dropped before joining. A finishedAt whose text is 2020 with a
                // null speciality gives only the formatted "2020", and two nulls give an empty
                // caption.
                val caption = listOfNotNull(
                    education.finishedAt?.toString(),
                    education.speciality,
                ).joinToString(", ", transform = { it.format() })
                // The group wraps the fallback lookup on every pass of the loop, so the group
                // structure stays the same whether or not the fallback is used.
                composer.startReplaceableGroup(1372299139)
                if (label == null) {
                    label = stringResource(
                        R.string.resume_education_label_fallback,
                        composer,
                    )
                }
                composer.endReplaceableGroup()
                // In this cell the fifth argument is null, and the sixth and seventh carry the
                // name and the caption.
                MelrivelNoBorderCell(
                    label,
                    null,
                    null,
                    false,
                    null,
                    education.name.format(),
                    caption,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    3998,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
