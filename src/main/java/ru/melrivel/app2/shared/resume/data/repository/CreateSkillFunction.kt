/*
 * Wraps the skill-creation call as a function value: invoking it with a service and a request
 * forwards straight to api.createSkill and returns that Single unchanged.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.skill.create.ApiV4SkillCreateResponse

private object CreateSkillFunction : (ApiV4Service, ApiV4BaseRequest) -> Single<ApiV4SkillCreateResponse> {

    override fun invoke(
        api: ApiV4Service,
        content: ApiV4BaseRequest
    ): Single<ApiV4SkillCreateResponse> = api.createSkill(content)
}
