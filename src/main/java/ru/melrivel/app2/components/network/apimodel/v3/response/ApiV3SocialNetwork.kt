package ru.melrivel.app2.components.network.apimodel.v3.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each constant carries a distinct numeric JsonName tag, e.g. "3" for OK; keep tags unique.
 */
enum class ApiV3SocialNetwork {

    @JsonName("1")
    VK,

    @JsonName("2")
    FACEBOOK,

    @JsonName("3")
    OK,

    @JsonName("4")
    YANDEX,

    @JsonName("5")
    MAILRU,

    @JsonName("6")
    GOOGLE,

    @JsonName("7")
    TWITTER,

    @JsonName("8")
    LINKEDIN,

    @JsonName("9")
    SBERBANK
}
