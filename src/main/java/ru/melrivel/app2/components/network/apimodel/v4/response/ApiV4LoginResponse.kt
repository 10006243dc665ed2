/*
 * Login result with a v4 token string, a v3 ApiV3Token object, an optional melrivel_ru_id and a
 * new-registration flag; both tokens are declared non-null, but Gson does not enforce that.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

data class ApiV4LoginResponse(
    @SerializedName("token")
    val tokenV4: String,
    @SerializedName("token_v3")
    val tokenV3: ApiV3Token,
    @SerializedName("melrivel_ru_id")
    val melrivelRuId: String?,
    @SerializedName("is_new_registration")
    val isNewRegistration: Boolean?
)
