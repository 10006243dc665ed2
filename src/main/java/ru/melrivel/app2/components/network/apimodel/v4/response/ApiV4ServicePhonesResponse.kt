/*
 * Gson model that reads the service_provider_phones array as a list of ApiV4Phone entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Phone

data class ApiV4ServicePhonesResponse(
    @SerializedName("service_provider_phones")
    val servicePhones: List<ApiV4Phone>
)
