/*
 * Exposes the repository's professional skill list stream directly. Every item is a whole
 * List<ProfessionalSkill>, and subscription and disposal are left to callers.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.main

import io.reactivex.Observable
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class SubscribeOnSkillsUseCase(
    private val resumeDataRepository: ResumeDataRepository
) {
    operator fun invoke(): Observable<List<ProfessionalSkill>> = resumeDataRepository.getSkills()
}
