package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v3.auth.ApiV3Token

/**
 * Both tokens are non-null, while the id and registration flag may be missing.
 */
data class ApiV4LoginResponse(
    @b_2("token")
    val tokenV4: String,
    @b_2("token_v3")
    val tokenV3: ApiV3Token,
    @b_2("melrivel_ru_id")
    val melrivelRuId: String?,
    @b_2("is_new_registration")
    val isNewRegistration: Boolean?
)
