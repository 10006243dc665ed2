/*
 * Resume screen state holding the nullable resume, the set of block types counted as filled, a
 * loading flag, an optional resume action and menu visibility.
 */
package app.resume

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

data class GeneralResumeUIState(
    val resume: Resume?,
    val filledBlocks: Set<ResumeBlockType>,
    val isLoading: Boolean,
    val resumeAction: ResumeAction?,
    val isMenuVisible: Boolean
) : ResumeScreenState
