/*
 * Saves a resume either by updating the one whose id is already stored or by creating a new one.
 * It then records the resulting id and the resume's blocks locally. Both branches yield a copy of
 * the input Resume that carries the id, and setServerData consumes it. Callers receive only
 * completion or an error.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import java.util.Optional
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase

@OpenClass
open class UpdateOrCreateScenario(
    private val subscribeOnResumeId: SubscribeOnResumeIdUseCase,
    private val setResumeIdUseCase: SetResumeIdUseCase,
    private val updateResumeBlocksUseCase: UpdateResumeBlocksUseCase,
    private val createResumeUseCase: CreateResumeUseCase,
    private val updateResumeUseCase: UpdateResumeUseCase
) {

    open operator fun invoke(resume: Resume): Completable {
        return subscribeOnResumeId()
            .first(Optional.empty())
            .flatMap { id ->
                // update an existing resume, otherwise create a new one
                if (id.isPresent) {
                    // toSingleDefault turns the update's completion into the resume copy: for a
                    // stored id of 42 the copy carries 42, which setServerData stores again.
                    updateResumeUseCase(resume, id.get()).toSingleDefault(resume.copy(id = id.get()))
                } else {
                    // The create call emits the new id, and it is copied into the resume so that
                    // setServerData can store it.
                    createResumeUseCase(resume).map { resume.copy(id = it) }
                }
            }
            .doOnSuccess(::setServerData)
            .ignoreElement()
    }

    /**
     * Runs only after a successful update or create, and stores the id before the blocks.
     */
    private fun setServerData(resume: Resume) {
        setResumeIdUseCase(resume.id?.toInt())
        updateResumeBlocksUseCase(resume)
    }
}
