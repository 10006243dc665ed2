/*
 * Implements the autoresponse repository on top of two network services and the app's string
 * resources. The v5 autoresponse API reads, creates and deletes autoresponses and loads per-resume
 * settings, while the v4 service supplies texts that depend on the user's status. Each call wraps
 * a v4-shaped request model in a request envelope and maps the response rows into domain models.
 * Both description methods fall back to bundled strings when the server call fails or has no entry
 * for the status. The after-creation tips depend on the default settings that
 * AutoresponseSettingsDataStore provides.
 */
package ru.melrivel.app2.shared.autoresponse.data

import app.network.api.ApiV4Service
import app.network.api.AutoresponseApi
import repository.AutoresponseResumeRepository
import app.resources.ResourceProvider
import ru.melrivel.app2.components.models.autoresponse.AutoresponseInfo
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListFilter
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateListRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseCreateSettings
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseDisableRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseInfoFilter
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseInfoRequest
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseSettingsFilter
import ru.melrivel.app2.components.network.apimodel.v4.autoresponse.ApiV4AutoresponseSettingsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesInfoFilter
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserStatusesInfoRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.shared.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData
import settings.AutoresponseResumeSettings
import app.deleteuser.UserStatus

internal class AutoresponseResumeRepositoryImpl(
    private val apiV4: ApiV4Service,
    private val apiV5: AutoresponseApi,
    private val resources: ResourceProvider,
    private val defaultSettingsStore: AutoresponseSettingsDataStore,
) : AutoresponseResumeRepository {

    /**
     * Asks only for four fields of the given resumes and maps each returned row one to one. The
     * resumeIds list is sent unchanged, even when it is empty.
     */
    override suspend fun getAutoresponseInfo(resumeIds: List<Int>): List<AutoresponseInfo> {
        return apiV5.getAutoresponseInfo(
            BaseRequest(
                request = ApiV4AutoresponseInfoRequest(
                    filter = ApiV4AutoresponseInfoFilter(resumeIds),
                    fields = listOf("resume_id", "left_days", "created_at", "type_enabled")
                )
            )
        ).response.rows.map { info ->
            AutoresponseInfo(
                resumeId = info.resumeId,
                leftDays = info.leftDays,
                createdAt = info.createdAt,
                typeEnabled = runCatching { AutoresponseTypeEnabled.valueOf(info.typeEnabled.uppercase()) }.getOrNull()
            )
        }
    }

    /**
     * Sends one create request that covers every given resume. typeEnabled is sent as its value
     * property, not as its enum name. enterUserPaymentData is passed through as
     * isModerationVerify, null included, and flow is always null. The raw response rows are
     * returned without mapping.
     */
    override suspend fun createAutoresponse(
        resumeIds: List<Int>,
        enterUserPaymentData: Boolean?,
        typeEnabled: AutoresponseTypeEnabled
    ) = apiV5.createAutoresponses(
        BaseRequest(
            request = ApiV4AutoresponseCreateListRequest(
                filter = ApiV4AutoresponseCreateListFilter(
                    resumeIds = resumeIds
                ),
                settings = ApiV4AutoresponseCreateSettings(
                    isModerationVerify = enterUserPaymentData,
                    typeEnabled = typeEnabled.value,
                    flow = null
                )
            )
        )
    ).response.rows

    /**
     * Deletes by autoresponse id and ignores the response body. Exceptions are not caught here, so
     * they reach the caller.
     */
    override suspend fun disableAutoresponse(id: Int) {
        apiV5.deleteAutoresponse(
            BaseRequest(
                request = ApiV4AutoresponseDisableRequest(id)
            )
        )
    }

    override suspend fun getAutoresponseChooseResumeDescription(userStatus: UserStatus): String {
        // Any exception from the v4 call is turned into an empty list, so a network failure leads
        // to the local fallback texts instead of an error.
        val chooseResumeDescrStatusesInfo = kotlin.runCatching {
            val response = apiV4.getUserStatusesInfo(
                request = ApiV4BaseRequest(
                    request = ApiV4UserStatusesInfoRequest(
                        filter = ApiV4UserStatusesInfoFilter(
                            fields = listOf("app_select_resume_banner")
                        )
                    )
                )
            )
            response.response.statusesInfo
                ?: emptyList()
        }.getOrDefault(emptyList())
        // Entries are matched by status id, not by name, and the first match wins.
        val chooseResumeDescrForUserStatus = chooseResumeDescrStatusesInfo.find { it.status?.id == userStatus.id }
        // The text is chosen in this order: the first server description, then a bundled string
        // picked by status name, then an empty string. A matched entry with an empty descriptions
        // list also falls through to the bundled string. For example, "open_to_suggestions" with
        // no server entry gets its own resource string.
        return chooseResumeDescrForUserStatus?.descriptions?.firstOrNull()
            ?: when (userStatus.name) {
                "actively_looking_job" -> resources.getString(R.string.autoresponse_description_job_status_actively_looking_job)
                "open_to_suggestions" -> resources.getString(R.string.autoresponse_description_job_status_open_to_suggestions)
                else -> null
            } ?: ""
    }

    override suspend fun getAutoresponseSuccessDescription(userStatus: UserStatus): List<String> {
        // Same lookup as the chooser description, but it asks for the success-banner field and
        // returns the whole list of descriptions.
        val successDescrStatusesInfo = kotlin.runCatching {
            val response = apiV4.getUserStatusesInfo(
                request = ApiV4BaseRequest(
                    request = ApiV4UserStatusesInfoRequest(
                        filter = ApiV4UserStatusesInfoFilter(
                            fields = listOf("app_success_autoresponse")
                        )
                    )
                )
            )
            response.response.statusesInfo
                ?: emptyList()
        }.getOrDefault(emptyList())
        val chooseResumeDescrForUserStatus = successDescrStatusesInfo.find { it.status?.id == userStatus.id }
        // The fallback applies only when no entry matches or its descriptions are null. A matched
        // entry with an empty list is returned as it is. The fallbacks are three strings for
        // actively looking, two for open to suggestions, and an empty list for any other status.
        return chooseResumeDescrForUserStatus?.descriptions ?: when (userStatus.name) {
            "actively_looking_job" -> listOf(
                resources.getString(R.string.autoresponse_success_explanation_view_autoresponded_responsesatisfies_requirements),
                resources.getString(R.string.autoresponse_success_explanation_not_satisfies_requirements),
                resources.getString(R.string.autoresponse_success_explanation_does_not_find_suitable_vacancies)
            )
            "open_to_suggestions" -> listOf(
                resources.getString(R.string.autoresponse_success_explanation_view_autoresponded_responsesatisfies_requirements_for_status_open_for_offer),
                resources.getString(R.string.autoresponse_success_explanation_not_satisfies_requirements_for_status_open_for_offer),
            )
            else -> emptyList()
        }
    }

    override suspend fun getAutoresponseAfterCreateResumeDescription(): List<AutoresponseInfoData> {
        // The store returns cached defaults or loads them over the network.
        val settings = defaultSettingsStore.getAutoresponseDefaultSettings()
        return if (settings != null) {
            // Both of the first two cards format responsesPerDayCount into their text. With the
            // 10/10 defaults, both messages get 10. The third card is static.
            listOf(
                AutoresponseInfoData(
                    image = R.drawable.ic_autoresponse_way_up,
                    message = resources.getFormattedString(R.string.autoresponse_set_up_success_info_applications_one, settings.responsesPerDayCount)
                ),
                AutoresponseInfoData(
                    image = R.drawable.ic_autoresponse_loop,
                    message = resources.getFormattedString(R.string.autoresponse_set_up_success_info_applications_two, settings.responsesPerDayCount)
                ),
                AutoresponseInfoData(
                    image = R.drawable.ic_autoresponse_buy_resume,
                    message = resources.getString(R.string.autoresponse_set_up_success_info_step_three)
                )
            )
        } else {
            // Without settings, only the static third card is returned.
            listOf(
                AutoresponseInfoData(
                    image = R.drawable.ic_autoresponse_buy_resume,
                    message = resources.getString(R.string.autoresponse_set_up_success_info_step_three)
                )
            )
        }
    }

    /**
     * Reads per-resume settings through the saveAutoresponseSettings endpoint, filtered by resume
     * ids and type value, with fields left null. If settings or rows are missing, the result is an
     * empty list, and each row keeps only its resume id and the two counts.
     */
    override suspend fun getAutoresponseSettings(
        resumeIds: List<Int>,
        typeEnabled: AutoresponseTypeEnabled
    ): List<AutoresponseResumeSettings> = apiV5.saveAutoresponseSettings(
        BaseRequest(
            request = ApiV4AutoresponseSettingsRequest(
                filter = ApiV4AutoresponseSettingsFilter(
                    resumeIds = resumeIds,
                    typeEnabled = typeEnabled.value
                ),
                fields = null
            )
        )
    ).response.settings?.rows?.map { row ->
        AutoresponseResumeSettings(
            resumeId = row.resumeId,
            responsesPerDayCount = row.responsesPerDayCount,
            sendDaysCount = row.sendDaysCount
        )
    }
        ?: emptyList()
}
