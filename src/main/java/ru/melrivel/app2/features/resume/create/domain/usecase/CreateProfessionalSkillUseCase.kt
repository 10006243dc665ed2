/*
 * Creates a new professional skill from the given name by handing it to the skills repository, and
 * returns the repository's Single unchanged.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.domain.repository.ProfessionalSkillsRepository

class CreateProfessionalSkillUseCase(private val professionalSkillsRepository: ProfessionalSkillsRepository) {

    operator fun invoke(name: String): Single<ProfessionalSkill> = professionalSkillsRepository.create(name)
}
