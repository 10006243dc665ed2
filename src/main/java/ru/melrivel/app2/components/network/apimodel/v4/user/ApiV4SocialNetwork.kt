package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Constants map by the numeric strings below, one through nine, each used only once.
 */
enum class ApiV4SocialNetwork {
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
    SBERBANK,
}
