/*
 * Holds one user record from a v3 response, with lists of emails, phones, push settings and social
 * accounts. Property names mix snake_case and camelCase to match the response keys.
 */
package ru.melrivel.app2.components.network.model.v3.response

import androidx.annotation.Keep

@Keep
data class ApiV3ExpressUser(
    val avatar: String?,
    val birth_date: String,
    val birthday: Int,
    val emails: MutableList<ApiV3Email>,
    val id: Int,
    val isWorker: Int,
    val is_disabled: Boolean,
    val is_male: Int,
    val login: String,
    val name: String,
    val phones: MutableList<ApiV3Phone>,
    val photo_url: String,
    val push: MutableList<ApiV3PushSettings>,
    val second_name: String?,
    val socials: MutableList<ApiV3SocialAccount>,
    val surname: String,
)
