/*
 * Loads a resume with only its photo part requested and maps that photo to an Image wrapped in
 * Optional. Unlike the other single-resume loaders here, a missing resume or a missing photo gives
 * Optional.empty rather than an error.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.shared.mapper.image.toDataModel

/**
 * Use case for get [Image] data from [Resume]
 */
class GetResumePhotoUseCase(
    private val resumeRepository: ResumeRepository
) {

    operator fun invoke(resumeId: Int): Single<Optional<Image>> =
        resumeRepository.load(
            ApiV4ResumeListRequest(
                id = listOf(
                    resumeId
                ),
                fields = listOf(
                    RESUME_PHOTO_PART
                )
            )
        )
            .map { resumeResponse ->
                resumeResponse.resumes.firstOrNull()?.photo?.toDataModel()?.let { Optional.ofNullable(it) } ?: Optional.empty<Image>()
            }

    companion object {
        /**
         * Field name placed in the request's fields list so that only the photo part is asked for.
         */
        const val RESUME_PHOTO_PART = "photo"
    }
}
