package ru.melrivel.app2.components.models.mailru

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Mail.ru account a social sign-in reports: its email and the owner's first and last names.
 */
@Parcelize
data class MailRuUser(
    val email: String,
    val firstName: String,
    val lastName: String
) : Parcelable
