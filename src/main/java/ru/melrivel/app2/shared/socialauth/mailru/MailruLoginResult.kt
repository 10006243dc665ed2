/*
 * A Parcelable Mail.ru login result holding the access token and the user loaded with it.
 */
package ru.melrivel.app2.shared.socialauth.mailru

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.mailru.MailRuUser

@Parcelize
data class MailruLoginResult(
    val token: String,
    val mailRuUser: MailRuUser
) : Parcelable
