/*
 * Builds one autocreate request for the given resumes and returns the rows of the server's reply.
 * The filter carries the resume ids, and the settings carry the moderation flag unchanged (null
 * stays null), the type's value field, and no flow.
 */
package autoresponserepository

import app.network.api.AutoresponseApi
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListFilter
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateSettings
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest

/**
 * Posts the resumes and settings to autocreate.json; the type goes as its wire value.
 */
class AutoresponseRepositoryImpl(private val api: AutoresponseApi) : AutoresponseRepository {

    /**
     * Nothing here catches, so whatever the api call throws reaches the caller unchanged; on
     * success the result is the reply's row list as is.
     */
    override suspend fun createAutoresponses(
        resumeIds: List<Int>,
        isModeratorPassed: Boolean?,
        enabled: AutoresponseTypeEnabled
    ) = api.createAutoresponses(
        BaseRequest(
            ApiV4AutoresponseCreateListRequest(
                filter = ApiV4AutoresponseCreateListFilter(resumeIds),
                settings = ApiV4AutoresponseCreateSettings(
                    isModerationVerify = isModeratorPassed,
                    typeEnabled = enabled.value,
                    flow = null
                )
            )
        )
    ).response.rows
}
