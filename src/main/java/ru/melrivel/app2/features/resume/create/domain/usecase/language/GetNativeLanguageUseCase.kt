/*
 * Reads the native language stored in the resume data repository. The result may be null, so
 * callers must handle that case.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.language

import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetNativeLanguageUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke(): NativeLanguage? = resumeDataRepository.getNativeLanguage()
}
