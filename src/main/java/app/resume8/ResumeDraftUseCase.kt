/*
 * Builds a paging source of professional skills for an optional profession and search query,
 * leaving out the listed skill ids.
 */
package app.resume8

import ru.melrivel.app2.features.resume.create.domain.repository.ProfessionalSkillsRepository
import ru.melrivel.app2.shared.resume.data.repository.ProfessionalSkillsPagingSource

/**
 * UseCase для постраничной загрузки профессиональных навыков
 */
class ResumeDraftUseCase(
    private val repository: ProfessionalSkillsRepository
) {
    /**
     * Negative ids are dropped before the repository call, so excludeIds [3, -1] passes only [3];
     * professionId and query pass unchanged, nulls included.
     */
    fun createPagingSource(professionId: String?, query: String?, excludeIds: List<Int>): ProfessionalSkillsPagingSource {
        return repository.createProfessionalSkillsPagingSource(
            professionId,
            query,
            excludeIds.filter { it >= 0 }
        )
    }
}
