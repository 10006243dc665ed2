/*
 * Maps the Mail.ru user info response to the MailRuUser model, copying email, first name and last
 * name with no changes or checks.
 */
package ru.melrivel.app2.shared.mapper.mailru

import ru.melrivel.app2.components.models.mailru.MailRuUser
import ru.melrivel.app2.components.network.model.mailru.MailUserInfoResponse

fun MailUserInfoResponse.toDomain(): MailRuUser {
    return MailRuUser(
            email = email,
            firstName = firstName,
            lastName = lastName,
    )
}
