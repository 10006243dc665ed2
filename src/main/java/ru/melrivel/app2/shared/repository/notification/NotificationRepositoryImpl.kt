package ru.melrivel.app2.shared.repository.notification

import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.network.api.ApiV4Service
import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Feed
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3NotificationSettingsResponse
import ru.melrivel.app2.components.network.service.ApiV3CloudService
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
 * (This version's definition passes the device id and the user agent in their places, which the
 * push settings request carries; the feed and the push unsubscription go through API v3.)
 */
internal class NotificationRepositoryImpl(
    private val apiService: ApiV4Service,
    private val platform: String,
    private val appVersion: String,
    private val apiV3: ApiV3CloudService
) : NotificationRepository {

    override fun getSubscribtions(params: HashMap<String, String>): Observable<Any> = savePushSettings(params)

    fun savePushSettings(params: HashMap<String, String>): Observable<Any> {
        val requestBody = ApiV4BaseRequest(
            ApiV4PushSettingsRequest(
                deviceToken = params.getOrDefault(PRM_DEVICE_TOKEN, ""),
                deviceId = platform,
                userAgent = appVersion
            )
        )
        return apiService.createPushSettings(requestBody).toObservable()
    }

    /**
     * Groups are sent in list order, one entry per group with only id and isSubscribed; an empty
     * list still sends a request.
     */
    fun saveSolririaGroups(groups: ArrayList<SolririaGroupState>): Completable {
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

        return CompletableFromSingle(upstream)
    }

    /** Each setting (group id to 1 or 0) is saved as that mailing group's subscription. */
    override fun sendNotificationSettings(settings: Map<Int, Int>): Completable =
        saveSolririaGroups(ArrayList(settings.map { SolririaGroupState(it.key, it.value == 1) }))

    override fun getNotificationSettings(): Single<List<ApiV3NotificationSettingsResponse>> =
        getMailoutsGroup()

    /** The push unsubscription: id is the user, email carries the access token. */
    override fun deleteSubscribtion(id: Int?, email: String?, phone: String?, token: String): Observable<Any> =
        apiV3.deletePush(email, id?.toString(), platform = "android", deviceToken = token)

    /** As the notifications use case passes them: the user, the page and the page size, from the start. */
    override fun getFeed(pageSize: Int, lastId: Int, listKey: Int): Single<ApiV3BaseResponse<ApiV3Feed>> =
        apiV3.getFeed(pageSize, lastId, listKey, 0L)

    /**
     * The server filter is fixed to currentUserType 3 for every call; the response is mapped by
     * GetMailoutsGroupFunction.
     */
    fun getMailoutsGroup(): SingleMap<*, List<ApiV3NotificationSettingsResponse>> {
        val requestBody = ApiV4BaseRequest(
            ApiV4MailoutsGroupsRequest(
                ApiV4MailoutsGroupsRequestFilter(
                    transportTypeId = 3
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
