/*
 * Gives the base network client a UserTagApi service, created from the base's Retrofit builder and
 * kept in a private field that the overridden getter and setter read and replace.
 */
package ru.melrivel.android.abtest.service.usertag.network

import okhttp3.Interceptor
import ru.melrivel.android.abtest.logger.Logger
import ru.melrivel.android.abtest.network.BaseNetworkClient

internal class UserTagApiClient(
    apiUrl: String,
    logger: Logger,
    interceptors: List<Interceptor>
) : BaseNetworkClient<UserTagApi>(apiUrl, logger, interceptors) {

    /**
     * Created eagerly when the client is constructed.
     */
    private var service: UserTagApi = getRetrofitServiceBuilder().create(UserTagApi::class.java)

    override fun getService(): UserTagApi = service

    override fun setService(service: UserTagApi) {
        this.service = service
    }
}
