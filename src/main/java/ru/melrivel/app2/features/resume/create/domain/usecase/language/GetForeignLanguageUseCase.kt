/*
 * Returns the foreign languages stored in the resume data repository synchronously, unlike the
 * Single-based loaders of languages and levels.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.language

import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetForeignLanguageUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(): List<ForeignLanguage> = resumeDataRepository.getForeignLanguages()
}
