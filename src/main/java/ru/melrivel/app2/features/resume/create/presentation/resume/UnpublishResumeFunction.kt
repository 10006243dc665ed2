/*
 * Calls resumeUseCase with the resume id, then passes an UnpublishAndSaveResumeRunnable built from
 * the same use cases to e on the result.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import app.splash.task.ResumeCreateUseCases
import ru.melrivel.app2.features.resume.create.domain.scenario.UnpublishAndSaveResumeRunnable

private class UnpublishResumeFunction(private val receiver: ResumeCreateUseCases) : (Int) -> Any {
    override fun invoke(p1: Int): Any = receiver.resumeUseCase.invoke(p1)
        .e(UnpublishAndSaveResumeRunnable(receiver))
}
