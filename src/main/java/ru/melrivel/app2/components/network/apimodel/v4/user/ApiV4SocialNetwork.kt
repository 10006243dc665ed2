/*
 * Maps numeric type_id values 1 to 9 onto social network constants.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

/**
 * Gson reads enum values as strings, so JSON 3 and "3" both select OK; an id outside 1 to 9 yields
 * null.
 */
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
    LINKEDIN,

    @SerializedName("9")
    SBERBANK,
}
