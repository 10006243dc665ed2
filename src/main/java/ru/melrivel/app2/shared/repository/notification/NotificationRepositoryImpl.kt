package ru.melrivel.app2.shared.repository.notification

import io.reactivex.Observable as n_2
import Wb.g_2
import app.network.api.ApiV4Service
import io.reactivex.internal.operators.single.SingleMap
import solriria.SolririaGroupState
import ru.melrivel.app2.shared.repository.notification.NotificationRepository
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4SolririaGroupState
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4SolririaGroupsSaveRequest
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsRequest
import ru.melrivel.app2.components.network.apimodel.v4.mailouts.ApiV4MailoutsGroupsRequestFilter
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4PushSettingsRequest

/**
 * platform and appVersion are fixed at construction and go with every push settings request.
 */
internal class NotificationRepositoryImpl(
    private val apiService: ApiV4Service,
    private val platform: String,
    private val appVersion: String
) : NotificationRepository {

    override fun savePushSettings(params: HashMap<String, String>): n_2<Any> {
        val requestBody = ApiV4BaseRequest(
            ApiV4PushSettingsRequest(
                deviceToken = params.getOrDefault(PRM_DEVICE_TOKEN, ""),
                platform = platform,
                appVersion = appVersion
            )
        )
        return apiService.createPushSettings(requestBody)
    }

    /**
     * Groups are sent in list order, one entry per group with only id and isSubscribed; an empty
     * list still sends a request.
     */
    override fun saveSolririaGroups(groups: ArrayList<SolririaGroupState>): g_2<*> {
        val requestBody = ApiV4BaseRequest(
            ApiV4SolririaGroupsSaveRequest(
                groups.map {
                    ApiV4SolririaGroupState(
                        id = it.id,
                        isSubscribed = it.isSubscribed
                    )
                }
            )
        )

        val upstream = apiService.saveSolririaGroups(requestBody)

        return g_2(upstream)
    }

    /**
     * The server filter is fixed to currentUserType 3 for every call; the response is mapped by
     * GetMailoutsGroupFunction.
     */
    override fun getMailoutsGroup(): SingleMap<*, *> {
        val requestBody = ApiV4BaseRequest(
            ApiV4MailoutsGroupsRequest(
                ApiV4MailoutsGroupsRequestFilter(
                    currentUserType = 3
                )
            )
        )

        return SingleMap(
            apiService.getSolririaGroups(requestBody),
            GetMailoutsGroupFunction.getInstance()
        )
    }

    companion object {
        private const val PRM_DEVICE_TOKEN = "deviceToken"
    }
}
