package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The news list is nullable; absent and empty are distinct states here.
 */
class ApiV4AppNewsResponse(
    @b_2("news")
    val news: List<ApiV4AppNews>?
)
