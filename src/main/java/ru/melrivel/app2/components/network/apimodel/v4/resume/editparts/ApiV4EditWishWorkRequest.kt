/*
 * Wraps the desired-work edit payload under the single JSON key resume.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditWishWorkRequest(
    @SerializedName("resume") val resume: ApiV4EditWishWork?
)
