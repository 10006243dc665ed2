/*
 * Loads one page of professional-skill suggestions for a query and a profession, leaving out
 * skills whose ids are in skillIds. loadPage sends the given offset and page size with these
 * filters and wraps the mapped skills together with the server's total count.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.listing.PagedItems
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import io.reactivex.Single
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.network.apimodel.v4.professional.skills.ApiV4ProfessionalSkillsRequest
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.shared.pagination.data.datasource.BaseRxPagingSource

class ProfessionalSkillsPagingSource(
    private val api: ApiV4CloudService,
    private val query: String?,
    private val professionId: String?,
    private val skillIds: List<Int>
) : BaseRxPagingSource<ProfessionalSkill>() {

    override fun loadPage(offset: Int, pageSize: Int): Single<PagedItems<ProfessionalSkill>> {
        val content = ApiV4ProfessionalSkillsRequest(
            position = professionId,
            query = query,
            excludedIds = skillIds,
            offset = offset,
            limit = pageSize
        )
        return api.requestSingle(content, ApiV4CloudService::getProfessionalSkillsSuggest)
            .map {
                // Skills with a null name are dropped, so a page can hold fewer than pageSize
                // items. A missing skills list gives an empty page.
                val list = it.skills.orEmpty().mapNotNull { skill ->
                    skill.name?.let { skillName ->
                        ProfessionalSkill(skill.id, skillName)
                    }
                }
                // The total is passed on from the response as it is, not taken from the size of
                // the filtered list.
                PagedItems(list, it.total)
            }
    }

}
