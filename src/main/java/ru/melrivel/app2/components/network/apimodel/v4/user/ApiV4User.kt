/*
 * Gson reads a user JSON object into ApiV4User. Its keys come either from the companion constants
 * or from inline literals, and nested objects such as phones, region, photo and status map to
 * their own model types. The fullName getter builds a display name from the parsed first and last
 * names.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * Only id is declared non-nullable. Every other property defaults to null, so Kotlin code can
 * build a user from just an id.
 */
data class ApiV4User(

    /**
     * Id пользователя
     */
    @SerializedName(FIELD_ID)
    val id: Int,

    /**
     * Имя
     */
    @SerializedName(FIELD_FIRST_NAME)
    val firstName: String? = null,

    /**
     * Отчество
     */
    @SerializedName("middle_name")
    val middleName: String? = null,

    /**
     * Фамилия
     */
    @SerializedName(FIELD_LAST_NAME)
    val lastName: String? = null,

    /**
     * Email
     */
    @SerializedName(FIELD_EMAIL)
    val email: String? = null,

    /**
     * Телефоны пользователя
     */
    @SerializedName(FIELD_PHONE)
    val phones: List<ApiV4Phone>? = null,

    /**
     * Дата рождения
     */
    @SerializedName("birth_at")
    val birthAt: String? = null,

    /**
     * Роли
     */
    @SerializedName("roles")
    val roles: List<String>? = null,

    /**
     * Гендер
     */
    @SerializedName("gender")
    val gender: String? = null,

    /**
     * Регион
     */
    @SerializedName("region")
    val region: ApiV4Region? = null,

    /**
     * Аккаунты из соцсетей
     */
    @SerializedName("social_accounts")
    val socialAccounts: List<ApiV4SocialAccount>? = null,

    /**
     * Дата создания
     */
    @SerializedName("created_at")
    val createdAt: Int? = null,

    /**
     * Дата последнего изменения
     */
    @SerializedName("last_modified_at")
    val lastModifiedAt: Int? = null,

    /**
     * Дата последнего логина
     */
    @SerializedName("last_login_at")
    val lastLoginAt: Int? = null,

    /**
     * Заблокирован или нет
     */
    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,

    /**
     * Имеет резюме или нет
     */
    @SerializedName(FIELD_HAS_RESUME)
    val hasResume: Boolean? = null,

    /**
     * Аватарка пользователя
     */
    @SerializedName(FIELD_PHOTO)
    val photo: ApiV4Image? = null,

    /**
     * Доступен ли автоотклик для пользователя
     */
    @SerializedName(FIELD_IS_AVAILABLE_AUTORESPONSE)
    val isAvailableAutoresponse: Boolean? = null,

    /**
     * Статус пользователя
     */
    @SerializedName(FIELD_STATUS)
    val status: ApiV4UserStatus? = null

) {
    /**
     * These constants share JSON key names with the annotations below. Other code can use them to
     * refer to the same keys. Keys such as middle_name, birth_at and roles are written inline and
     * have no constant here.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_EMAIL = "email"
        const val FIELD_PHONE = "phones"
        const val FIELD_HAS_RESUME = "has_resume"
        const val FIELD_PHOTO = "photo"
        const val FIELD_IS_AVAILABLE_AUTORESPONSE = "is_available_autoresponse"
        const val FIELD_STATUS = "status"
    }

    /**
     * Returns null whenever firstName is null, even if lastName is set. Otherwise it joins the two
     * names with a space and trims the result: "Ivan" with a null lastName becomes "Ivan " and
     * then "Ivan". Trimming also removes any leading spaces in firstName.
     */
    val fullName: String?
        get() = firstName?.let { "$it ${lastName ?: ""}" }?.trim()
}
