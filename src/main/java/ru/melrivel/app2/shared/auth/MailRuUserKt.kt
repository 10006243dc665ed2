/*
 * Converts a Mail.ru user-info response into MailRuUser, copying firstName into name.
 */
@file:JvmName("MailRuUserKt")

package ru.melrivel.app2.shared.auth

import ru.melrivel.app2.components.network.model.mailru.MailUserInfoResponse

fun MailUserInfoResponse.toDomain(): MailRuUser {
    return MailRuUser(
        email = email,
        name = firstName,
        lastName = lastName
    )
}
