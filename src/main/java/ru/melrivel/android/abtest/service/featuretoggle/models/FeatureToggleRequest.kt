/*
 * Carries the app's current version and a row limit for a feature toggle query; when no limit is
 * passed, it defaults to 2000.
 */
package ru.melrivel.android.abtest.service.featuretoggle.models

import com.google.gson.annotations.SerializedName

internal data class FeatureToggleRequest(
    @SerializedName("current_version") val currentVersion: String,
    @SerializedName("limit") val limit: Int = DEFAULT_LIMIT
){
    companion object{
        private const val DEFAULT_LIMIT = 2000
    }
}
