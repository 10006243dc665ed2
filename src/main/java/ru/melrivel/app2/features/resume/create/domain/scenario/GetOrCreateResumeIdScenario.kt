/*
 * Produces a resume id by taking the first Optional from the id stream, or by creating an empty
 * Resume on the server when none is usable, then stores the resulting id through
 * SetResumeIdUseCase.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase

class GetOrCreateResumeIdScenario(
    private val subscribeOnResumeId: SubscribeOnResumeIdUseCase,
    private val setResumeId: SetResumeIdUseCase,
    private val createResume: CreateResumeUseCase
) {

    operator fun invoke(): Single<Int> {
        return subscribeOnResumeId()
            .firstOrError()
            .map { it.get() }
            .onErrorResumeNext { createResume(Resume()) }
            .doOnSuccess { setResumeId(it) }
    }
}
