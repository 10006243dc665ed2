/*
 * Returns the resume's setting data from the data repository. The result is nullable, so callers
 * must check it.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import ru.melrivel.app2.components.models.resume.ResumeSettingData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class GetSettingResumeUseCase(private val resumeDataRepository: ResumeDataRepository) {
    operator fun invoke() : ResumeSettingData? = resumeDataRepository.getSettingData()
}
