package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName as b_2

/**
 * updatedFields is read from the person key and may be null regardless of isSucceed.
 */
class ApiV4EditProfileResponse(
    @b_2("is_succeed")
    val isSucceed: Boolean,
    @b_2("person")
    val updatedFields: ApiV4ProfileUpdatedFields?
)
