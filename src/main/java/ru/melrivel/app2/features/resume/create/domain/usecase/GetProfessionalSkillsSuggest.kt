/*
 * Requests professional skill suggestions from the repository. The filter id, filter value and
 * query pass through unchanged, and the excluded ids are pruned first.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.domain.repository.ProfessionalSkillsRepository

class GetProfessionalSkillsSuggest(private val professionalSkillsRepository: ProfessionalSkillsRepository) {
    operator fun invoke(
        filterId: Int,
        filterValue: String?,
        query: String?,
        excludeIds: List<Int>
    ): Single<List<ProfessionalSkill>> {
        // Only non-negative ids reach the repository: for excludeIds [3, -1, 0] it receives [3,
        // 0], and an empty list stays empty.
        return professionalSkillsRepository.suggest(
            filterId,
            filterValue,
            query,
            excludeIds.filter { it >= 0 }
        )
    }
}
