/*
 * Sends the photo value for a resume through the separate image-edit call and ignores the returned
 * element, so callers see only completion or failure.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImage
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository

class UpdateResumeImageUseCase(
    private val resumeRepository: ResumeRepository
) {

    /**
     * image is nullable and goes into photo unchanged; no null check is made here.
     */
    operator fun invoke(resumeId: Int, image: String?): Completable =
        resumeRepository.editImage(
            ApiV4EditImageRequest(
                resume = ApiV4EditImage(
                    resumeId = resumeId,
                    photo = image
                )
            )
        ).ignoreElement()

}
