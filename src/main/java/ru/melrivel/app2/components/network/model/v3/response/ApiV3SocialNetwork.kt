/*
 * Maps the JSON string codes "1" through "8" to social network constants through Gson serialized
 * names.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

enum class ApiV3SocialNetwork {
    /**
     * Gson reads a code that matches no constant as a null enum value.
     */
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
