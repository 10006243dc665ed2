/*
 * Turns a skill-creation response into a ProfessionalSkill that pairs the returned id with the
 * name given at construction. When the response carries no id, the Single fails with a
 * RuntimeException instead.
 */
package ru.melrivel.app2.shared.resume.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateResponse

private class SkillCreateMapper(private val skillName: String) :
    (ApiV4SkillCreateResponse) -> Single<ProfessionalSkill> {

    override fun invoke(response: ApiV4SkillCreateResponse): Single<ProfessionalSkill> {
        val id = response.id
        return if (id == null) {
            Single.error(RuntimeException("Id not found"))
        } else {
            Single.just(ProfessionalSkill(id, skillName))
        }
    }
}
