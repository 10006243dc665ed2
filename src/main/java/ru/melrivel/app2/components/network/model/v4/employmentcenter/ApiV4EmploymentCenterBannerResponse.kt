/*
 * Holds an employment-center banner parsed with Gson; every field may be null, and
 * androidWindowsId reads from the android_window_id key.
 */
package ru.melrivel.app2.components.network.model.v4.employmentcenter

import com.google.gson.annotations.SerializedName

data class ApiV4EmploymentCenterBannerResponse(
    val title: String?,
    val text: String?,
    val image: ApiV4ImageBanner?,
    @SerializedName("android_window_id")
    val androidWindowsId: String?
)
