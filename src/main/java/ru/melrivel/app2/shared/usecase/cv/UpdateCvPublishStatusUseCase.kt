/*
 * Sets a CV's published flag through CvRepository and returns its Completable. invoke is not an
 * operator, so it must be called by name.
 */
package ru.melrivel.app2.shared.usecase.cv

import io.reactivex.Completable
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.shared.repository.cv.CvRepository

@OpenClass
open class UpdateCvPublishStatusUseCase(
    private val cvRepository: CvRepository
) {
    fun invoke(id: Int, published: Boolean): Completable =
        cvRepository.updateCvPublishStatus(id, published)
}
