/*
 * Wraps one education entry, its click handler and stored change flags as a function of a Composer
 * and an Int that renders ResumeEducationItemCard, with the Int unused.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.components.models.education.DataEducation

internal class ResumeEducationItemCardContent(
    private val education: DataEducation,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        ResumeEducationItemCard(
            education = education,
            onClick = onClick,
            composer = composer,
            changed = ConfirmationMapper.updateChangedFlags(changed or 1)
        )
    }
}
