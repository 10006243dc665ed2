/*
 * Parcelable holder, via @Parcelize, for a login, its sent logins and a retry pause; unlike
 * CodeSentEntity, sentLogins may be null.
 */
package ru.melrivel.app2.features.auth.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity

@Parcelize
data class EnterCodeData(
    val login: String,
    val sentLogins: List<SentLoginEntity>?,
    val pauseUntilNextAttempt: Int
) : Parcelable
