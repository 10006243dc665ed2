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
     * Created eagerly from the base client's Retrofit builder, so apiUrl and interceptors are
     * fixed at construction.
     */
    override var service: UserTagApi = retrofitServiceBuilder.create(UserTagApi::class.java)
}
