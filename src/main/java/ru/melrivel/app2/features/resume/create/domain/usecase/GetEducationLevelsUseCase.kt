/*
 * Fetches education levels from the repository as a Single, passing the same fixed pair of
 * arguments on every call.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.features.resume.create.domain.repository.EducationLevelsRepository

/**
 * The class and invoke are declared open, so a subclass can override the fetch.
 */
@OpenClass
open class GetEducationLevelsUseCase(private val educationLevelsRepository: EducationLevelsRepository) {

    open operator fun invoke(): Single<List<DataEducationLevel>> {
        return educationLevelsRepository.getEducationLevels(
            0,
            20
        )
    }

    /**
     * This empty companion object gives extension functions a place to attach to the class.
     */
    companion object
}
