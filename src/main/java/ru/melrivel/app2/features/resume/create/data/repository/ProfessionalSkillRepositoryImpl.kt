/*
 * Backs the professional-skill repository with cloud API calls. suggest fetches one page of skill
 * suggestions filtered by query, profession area and excluded ids, and create registers a new
 * skill by name. A paging source built over the same service serves scrolling lists. Each call
 * goes through requestSingle, and responses are mapped into ProfessionalSkill values.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsRequest
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.features.resume.create.domain.repository.ProfessionalSkillsRepository
import ru.melrivel.app2.shared.resume.data.repository.ProfessionalSkillsPagingSource

class ProfessionalSkillRepositoryImpl(
    private val apiV4CloudService: ApiV4CloudService
) : ProfessionalSkillsRepository {

    override fun suggest(
        pageSize: Int,
        query: String?,
        professionArea: String?,
        excludeIds: List<Int>,
    ): Single<List<ProfessionalSkill>> {
        // Suggestions always start at offset 0, so only the first pageSize matches come back;
        // entries without a name are dropped, and a missing skills list gives an empty result.
        return apiV4CloudService.requestSingle(
            ApiV4ProfessionalSkillsRequest(query, professionArea, excludeIds, 0, pageSize),
            ApiV4CloudService::getProfessionalSkillsSuggest
        ).map { it.skills.orEmpty().mapNotNull { skill -> skill.name?.let { ProfessionalSkill(skill.id, it) } } }
    }

    override fun create(name: String): Single<ProfessionalSkill> {
        return apiV4CloudService.requestSingle(ApiV4SkillCreateRequest(name), ApiV4CloudService::createSkill)
            .flatMap { response ->
                val id = response.id
                // A response without an id becomes an error, so subscribers never receive a skill
                // lacking one; the skill that is emitted carries the requested name.
                if (id != null) {
                    Single.just(
                        ProfessionalSkill(id, name)
                    )
                } else {
                    Single.error(Throwable())
                }
            }
    }

    override fun createProfessionalSkillsPagingSource(
        professionId: String?,
        query: String?,
        excludeIds: List<Int>
    ): ProfessionalSkillsPagingSource = ProfessionalSkillsPagingSource(apiV4CloudService, query, professionId, excludeIds)
}
