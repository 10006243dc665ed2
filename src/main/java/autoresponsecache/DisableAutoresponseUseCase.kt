package autoresponsecache

import app.network.api.AutoresponseApi
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseDisableRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest

/**
 * Switches off the autoresponse of one resume (me/resume/autoresponse/delete.json); a server error
 * reaches the caller, so that DisableAutoresponseScenario keeps the texts cache when it fails.
 */
class DisableAutoresponseUseCase(private val api: AutoresponseApi) {

    suspend operator fun invoke(resumeId: Int) {
        api.deleteAutoresponse(BaseRequest(ApiV4AutoresponseDisableRequest(resumeId)))
    }
}
