/*
 * Wraps a feature toggle request with the application id, which is sent under the JSON key
 * "application_id".
 */
package ru.melrivel.android.abtest.service.featuretoggle.models

import com.google.gson.annotations.SerializedName

internal data class FeatureToggleBaseRequest(
    @SerializedName("application_id") val applicationId: Int,
    val request: FeatureToggleRequest,
)
