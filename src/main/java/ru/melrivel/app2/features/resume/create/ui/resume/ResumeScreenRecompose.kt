/*
 * Holds every argument of one ResumeScreen call, meaning the state, soltaRaData and nine
 * callbacks, so the Compose runtime can run the screen again with a new Composer. Each invocation
 * forwards them unchanged.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.resume.ResumeScreenState
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

// Re-runs ResumeScreen when its restart scope is recomposed.
private class ResumeScreenRecompose(
    private val state: ResumeScreenState,
    private val soltaRaData: SoltaRaData,
    private val onResumeChange: (Resume) -> Unit,
    private val onAddBlock: () -> Unit,
    private val onAction: (ResumeAction) -> Unit,
    private val onBlockSelected: (ResumeBlockType) -> Unit,
    private val onImageSelected: (Image?) -> Unit,
    private val onSaveClick: () -> Unit,
    private val onPreviewClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // ResumeScreen takes more parameters than one flag word covers, so its flags are split
        // between changed and changed1. Only changed gets the lowest bit ORed in, both pass
        // through updateChangedFlags, and p2 is not used.
        ResumeScreen(
            state = state,
            soltaRaData = soltaRaData,
            onResumeChange = onResumeChange,
            onAddBlock = onAddBlock,
            onAction = onAction,
            onBlockSelected = onBlockSelected,
            onImageSelected = onImageSelected,
            onSaveClick = onSaveClick,
            onPreviewClick = onPreviewClick,
            onNextClick = onNextClick,
            onBackClick = onBackClick,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1)
        )
    }
}
