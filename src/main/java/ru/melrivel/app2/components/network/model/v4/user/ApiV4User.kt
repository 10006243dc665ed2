/*
 * Gson model of a user, with each property bound to its snake_case JSON key. Only id is required;
 * every other property is nullable and defaults to null, so Kotlin code can build a partial user
 * from an id alone. Created, modified and login times are Int values, while birthAt is kept as an
 * unparsed String.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

class ApiV4User(
    @SerializedName(FIELD_ID)
    val id: Int,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phones")
    val phones: List<ApiV4Phone>? = null,
    @SerializedName("birth_at")
    val birthAt: String? = null,
    @SerializedName("roles")
    val roles: List<String>? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("photo")
    val photo: ApiV4Photo? = null,
    @SerializedName("region")
    val region: ApiV4Region? = null,
    @SerializedName("social_accounts")
    val socialAccounts: List<ApiV4SocialAccount>? = null,
    @SerializedName("created_at")
    val createdAt: Int? = null,
    @SerializedName("last_modified_at")
    val lastModifiedAt: Int? = null,
    @SerializedName("last_login_at")
    val lastLoginAt: Int? = null,
    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,
    @SerializedName(FIELD_HAS_RESUME)
    val hasResume: Boolean? = null,
    @SerializedName("settings")
    val settings: ApiV4AccountSettings? = null
) {

    /**
     * These keys are const so they can serve as annotation arguments and be reused elsewhere with
     * the same spelling.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_HAS_RESUME = "has_resume"
    }
}
