/*
 * Holds the same resume fields as ApiV3ExpressResumeAuthRequest, plus an optional user_id and the
 * app_id, app_token and time fields, which all have defaults.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

/**
 * Default arguments are evaluated at each construction, so time holds epoch milliseconds from when
 * the object is built, not from when it is sent.
 */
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
    val appId: Int = "10".toInt(),
    @SerializedName("app_token")
    val app_token: String = "YOUR_APP_TOKEN",
    val time: Long = System.currentTimeMillis()
)
