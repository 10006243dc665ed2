/*
 * Replaces the resume photo. The new source is stored locally first, then converted to an Image
 * and uploaded, and the server's photo is read back and stored in its place. The image passed by
 * the caller is stored again if any step fails.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase
import ru.melrivel.app2.shared.takefile.source.UriSource

class UpdateAndSaveResumePhotoScenario(
    private val updateResumePhoto: UpdateResumeImageUseCase,
    private val getResumePhoto: GetResumePhotoUseCase,
    private val setResumePhoto: SetResumeImageUseCase
) {
    operator fun invoke(
        resumeId: Int,
        source: UriSource?,
        image: Image?
    ): Completable {
        return Completable.fromAction { setResumePhoto(source) }
            .andThen(Single.fromCallable { source!!.toImage() })
            .flatMapCompletable { updateResumePhoto(resumeId, it) }
            .andThen(getResumePhoto(resumeId))
            .doOnSuccess(setResumePhoto::invoke)
            .doOnError {
                // restore the previous photo when the upload fails
                setResumePhoto.invoke(image)
            }
            .ignoreElement()
    }
}
