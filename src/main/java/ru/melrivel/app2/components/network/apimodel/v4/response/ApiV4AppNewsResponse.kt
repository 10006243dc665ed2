/*
 * Wraps the list of ApiV4AppNews under the news key, null when the key is absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4AppNewsResponse(
    @SerializedName("news")
    val news: List<ApiV4AppNews>?
)
