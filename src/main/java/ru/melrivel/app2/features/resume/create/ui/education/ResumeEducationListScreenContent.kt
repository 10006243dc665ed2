/*
 * Captures the education list UI state and all eight screen callbacks so that
 * ResumeEducationListScreen can be rendered later from a Composer. Invoking it passes every
 * captured value through unchanged, alongside the composer and adjusted flags, and ignores its Int
 * argument.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListUIState
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma

internal class ResumeEducationListScreenContent(
    private val state: ResumeEducationListUIState,
    private val onCreateClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onItemEdit: (Int) -> Unit,
    private val onAddDiploma: () -> Unit,
    private val onDiplomaDelete: (ResumeDiploma) -> Unit,
    private val onDiplomaClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        ResumeEducationListScreen(
            state = state,
            onCreateClick = onCreateClick,
            onBackClick = onBackClick,
            onItemEdit = onItemEdit,
            onAddDiploma = onAddDiploma,
            onDiplomaDelete = onDiplomaDelete,
            onDiplomaClick = onDiplomaClick,
            onNextClick = onNextClick,
            composer = composer,
            changed = ConfirmationMapper.updateChangedFlags(changed or 1)
        )
    }
}
