/*
 * Returns the WishWorkData stream from the repository unchanged. It pairs with SetWishWorkUseCase,
 * which writes through the same repository type's updateWishWork.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnWishWorkUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<WishWorkData> = resumeDataRepository.getWishWork()
}
