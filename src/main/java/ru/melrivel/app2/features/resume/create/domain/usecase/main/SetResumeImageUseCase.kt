/*
 * Passes the resume image to the data repository's updateImage. A null image is accepted and
 * forwarded as is.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SetResumeImageUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(image: Image?) {
        resumeDataRepository.updateImage(image)
    }
}
