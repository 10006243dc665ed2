/*
 * Parcelable pair of a login and its TypeLogin, generated by @Parcelize.
 */
package ru.melrivel.app2.features.auth.domain.entity.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SentLoginEntity(
    val login: String,
    val type: TypeLogin
) : Parcelable
