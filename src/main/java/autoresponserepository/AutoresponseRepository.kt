package autoresponserepository

import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListRowResponse

/**
 * Creates autoresponses for resumes (me/resume/autoresponse/autocreate.json), as
 * CreateAutoresponseUseCase calls it: one row per resume with its success flag, criteria id and errors.
 */
interface AutoresponseRepository {

    suspend fun createAutoresponses(
        resumeIds: List<Int>,
        isModeratorPassed: Boolean?,
        enabled: AutoresponseTypeEnabled
    ): List<ApiV4AutoresponseCreateListRowResponse>
}
