/*
 * Saves desired-work data for a resume on the server and, only after that completes, stores it
 * locally: first the whole WishWorkData, then its position on its own. A failed update leaves both
 * local values untouched.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeUserPositionUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.position.UpdateResumePositionUseCase

class UpdateAndSaveResumePositionScenario(
    private val updateResumePosition: UpdateResumePositionUseCase,
    private val setWishWorkUseCase: SetWishWorkUseCase,
    private val setResumeUserPositionUseCase: SetResumeUserPositionUseCase
) {

    operator fun invoke(
        resumeId: Int,
        data: WishWorkData
    ): Completable {
        return updateResumePosition(resumeId, data)
            .doOnComplete {
                setWishWorkUseCase(data)
                setResumeUserPositionUseCase(data.position)
            }
    }
}
