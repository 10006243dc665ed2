/*
 * A Retrofit interface that posts a feature-toggle request body to the app features endpoint and
 * returns an unexecuted Call for the wrapped response.
 */
package ru.melrivel.android.abtest.service.featuretoggle.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggleBaseRequest
import ru.melrivel.android.abtest.service.featuretoggle.models.FeatureToggleBaseResponse

interface FeatureToggleApi {

    @POST("/v4/app_features.json")
    fun getFeatureToggle(
        @Body request: FeatureToggleBaseRequest
    ): Call<FeatureToggleBaseResponse>
}
