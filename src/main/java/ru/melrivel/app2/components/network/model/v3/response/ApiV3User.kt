/*
 * Carries one user's profile from the v3 responses, with nested lists of emails, phones, push
 * settings and social accounts.
 */
package ru.melrivel.app2.components.network.model.v3.response

/**
 * Only avatar, is_male and second_name are declared nullable here.
 */
data class ApiV3User(
    val avatar: String?,
    val birth_date: String,
    val birthday: Int,
    val emails: List<ApiV3Email>,
    val id: Int,
    val isWorker: Int,
    val is_disabled: Boolean,
    val is_male: Boolean?,
    val login: String,
    val name: String,
    val phones: List<ApiV3Phone>,
    val photo_url: String,
    val push: List<ApiV3PushSettings>,
    val second_name: String?,
    val socials: List<ApiV3SocialAccount>,
    val surname: String
)
