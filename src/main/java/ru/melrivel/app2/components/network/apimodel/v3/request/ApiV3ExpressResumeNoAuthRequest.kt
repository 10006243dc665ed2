/*
 * Carries the same resume fields as the authenticated request, plus a nullable user_id and
 * defaulted app_id, app_token and time. The time default is read from System.currentTimeMillis()
 * at construction, so each instance is stamped in milliseconds when built.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3ExpressResumeNoAuthRequest(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("birth_date")
    val birthDate: String,
    val email: String,
    val name: String,
    val phone: String,
    val profession: String,
    @SerializedName("region_id")
    val regionId: String,
    val surname: String,
    @SerializedName("vacancy_id")
    val vacancyId: Int,
    @SerializedName("receive_notification")
    val receiveNotications: Boolean,
    @SerializedName("message_text")
    val message: String,
    val experience: Int?,
    @SerializedName("app_id")
    val appId: Int = "0".toInt(),
    @SerializedName("app_token")
    val app_token: String = "YOUR_APP_TOKEN",
    val time: Long = System.currentTimeMillis()
)
