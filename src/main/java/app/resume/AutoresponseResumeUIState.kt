/*
 * Resume screen state for autoresponse, carrying a nullable resume, loading and menu-visibility
 * flags, and the set of missing block types.
 */
package app.resume

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType

data class AutoresponseResumeUIState(
    val resume: Resume?,
    val isLoading: Boolean,
    val isMenuVisible: Boolean,
    val autoresponseMissingBlocks: Set<ResumeBlockType>
) : ResumeScreenState
