/*
 * Decodes social network codes 1 to 8 by their SerializedName values; Gson returns null for any
 * code outside that set.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

enum class ApiV4SocialNetwork {

    @SerializedName("1")
    VK,

    @SerializedName("2")
    FACEBOOK,

    @SerializedName("3")
    OK,

    @SerializedName("4")
    YANDEX,

    @SerializedName("5")
    MAILRU,

    @SerializedName("6")
    GOOGLE,

    @SerializedName("7")
    TWITTER,

    @SerializedName("8")
    LINKEDIN
}
