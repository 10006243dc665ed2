/*
 * Creates professional skills on the server and builds paging sources for skill lists, both
 * through the one ApiV4Service given to the repository.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.network.api.ApiV4Service
import io.reactivex.Single
import resume.ProfessionalSkillsRepository
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateRequest
import ru.melrivel.app2.components.network.service.requestAsSingle

internal class ProfessionalSkillRepositoryImpl(
    private val api: ApiV4Service,
) : ProfessionalSkillsRepository {
    
    /**
     * The returned skill pairs the id from the server response with the name passed in here; no
     * name is read back from the response.
     */
    override fun create(name: String): Single<ProfessionalSkill> =
        api.requestAsSingle(ApiV4SkillCreateRequest(name)) { request -> createSkill(request) }
            .flatMap { response ->
                Single.just(ProfessionalSkill(response.id, name))
            }
    
    override fun createProfessionalSkillsPagingSource(
        query: String?,
        spec: String?,
        skills: ArrayList<String>?
    ): ProfessionalSkillsPagingSource {
        // Each call builds a new paging source, and query, spec and skills are passed through
        // unchanged, nulls included.
        return ProfessionalSkillsPagingSource(
            api = api,
            query = query,
            spec = spec,
            skills = skills
        )
    }
}
