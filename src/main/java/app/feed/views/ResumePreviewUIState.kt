package app.feed.views

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

/**
 * What the resume preview sheet shows: the resume once loaded (null while it loads or when the
 * load failed), whether the load failed, and the action its button hands back to the resume screen.
 */
data class ResumePreviewUIState(
    val resume: Resume? = null,
    val action: ResumeAction = ResumeAction.PUBLISH,
    val isError: Boolean = false,
)
