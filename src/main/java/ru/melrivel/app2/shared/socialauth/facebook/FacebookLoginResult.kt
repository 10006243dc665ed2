/*
 * Facebook login payload: the access token string and the profile as JSON text, Serializable so it
 * can be stored as a serializable intent extra.
 */
package ru.melrivel.app2.shared.socialauth.facebook

import java.io.Serializable

data class FacebookLoginResult(
    val token: String,
    val userJson: String
) : Serializable
