/*
 * Unpublishes a resume on the server and, only once that call completes, records the published
 * flag as false. If the call fails, the flag is left unchanged.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UnpublishResumeUseCase

class UnpublishAndSaveResumeScenario(
    private val unpublishResumeUseCase: UnpublishResumeUseCase,
    private val setPublishedUseCase: SetPublishedUseCase
) {

    operator fun invoke(resumeId: Int): Completable {
        return unpublishResumeUseCase(resumeId)
            .doOnComplete {
                setPublishedUseCase.invoke(false)
            }
    }
}
