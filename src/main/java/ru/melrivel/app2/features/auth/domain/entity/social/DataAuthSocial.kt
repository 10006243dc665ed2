/*
 * Holds the access token and network name from a social sign-in, plus optional profile fields that
 * default to null, and the login type.
 */
package ru.melrivel.app2.features.auth.domain.entity.social

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

data class DataAuthSocial(
    val accessToken: String,
    val networkName: String,
    val userName: String? = null,
    val userLastName: String? = null,
    val userMiddleName: String? = null,
    val userBirthday: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val socialLoginType: SocialLoginType
)
