/*
 * Gives the FeatureToggleApi interface a network client by passing the URL, logger and
 * interceptors unchanged to the shared base client.
 */
package ru.melrivel.android.abtest.service.featuretoggle.network

import okhttp3.Interceptor
import ru.melrivel.android.abtest.logger.Logger
import ru.melrivel.android.abtest.network.BaseNetworkClient

internal class FeatureToggleApiClient(
    apiUrl: String,
    logger: Logger,
    interceptors: List<Interceptor>
):
    BaseNetworkClient<FeatureToggleApi>(apiUrl, logger, interceptors) {

    /**
     * Created once at construction from the base's Retrofit builder; as a var it can be replaced
     * later.
     */
    override var service: FeatureToggleApi = retrofitServiceBuilder.create(FeatureToggleApi::class.java)
}
