/*
 * Request body for an express resume sent for a vacancy. SerializedName gives multi-word fields
 * snake_case keys, the other fields keep their Kotlin names, and experience is the only nullable
 * one.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3ExpressResumeAuthRequest(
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
    val experience: Int?
)
