/*
 * Profile-edit reply parsed by Gson: the is_succeed flag and an optional person object.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName

class ApiV4EditProfileResponse(
    @SerializedName("is_succeed")
    val isSucceed: Boolean,
    @SerializedName("person")
    val updatedFields: ApiV4ProfileUpdatedFields?
)
