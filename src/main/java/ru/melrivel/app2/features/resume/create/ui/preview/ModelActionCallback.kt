/*
 * Passes the action stored on the preview state to the handler each time it is invoked.
 * model.action is read at call time, not at construction.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import app.feed.views.ResumePreviewUIState
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

internal class ModelActionCallback(
    private val onAction: Function1<ResumeAction, Unit>,
    private val model: ResumePreviewUIState,
) : Function0<Unit> {
    override fun invoke() {
        onAction(model.action)
    }
}
