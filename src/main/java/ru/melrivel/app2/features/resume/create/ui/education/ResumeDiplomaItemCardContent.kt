/*
 * Wraps one diploma, its click handler and stored change flags as a function of a Composer and an
 * Int that renders ResumeDiplomaItemCard when invoked, ignoring the Int argument.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma

internal class ResumeDiplomaItemCardContent(
    private val diploma: ResumeDiploma,
    private val onDiplomaClick: (ResumeDiploma) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        ResumeDiplomaItemCard(
            diploma = diploma,
            onClick = onDiplomaClick,
            composer = composer,
            changed = ConfirmationMapper.updateChangedFlags(changed or 1)
        )
    }
}
