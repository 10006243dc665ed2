/*
 * Gives the user image stream from the repository. Images come as Optional<Image> because RxJava 2
 * cannot emit null, so an empty Optional means there is no image.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import java.util.Optional
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnResumeUserImageUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<Optional<Image>> = resumeDataRepository.getUserImage()
}
