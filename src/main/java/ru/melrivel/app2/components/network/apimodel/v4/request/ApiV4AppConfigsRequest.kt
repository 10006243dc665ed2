/*
 * Gson request body that names the config keys to fetch, sent under "keys".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4AppConfigsRequest(
    @SerializedName("keys") val keys: List<String>
)
