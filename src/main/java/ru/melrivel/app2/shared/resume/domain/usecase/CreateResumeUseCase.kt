/*
 * Saves a resume through the repository and turns any exception thrown by the save into a failed
 * Result.
 */
package ru.melrivel.app2.shared.resume.domain.usecase

import ru.melrivel.app2.components.models.resume.Resume
import resume.ResumeRepository
class CreateResumeUseCase(private val repository: ResumeRepository) {

    suspend operator fun invoke(resume: Resume): Result<Unit> = runCatching { repository.saveResume(resume); Unit }
}
