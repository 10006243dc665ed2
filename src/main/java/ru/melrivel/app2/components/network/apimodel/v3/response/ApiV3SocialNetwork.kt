package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a distinct numeric SerializedName tag, e.g. "3" for OK; keep tags unique.
 */
enum class ApiV3SocialNetwork {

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
    SBERBANK
}
