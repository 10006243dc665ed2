package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, including id, so news items may be partial.
 */
class ApiV4AppNews(
    @b_2("id")
    val id: Int?,
    @b_2("title")
    val title: String?,
    @b_2("description")
    val description: String?,
    @b_2("button_title")
    val buttonTitle: String?,
    @b_2("url")
    val url: String?
)
