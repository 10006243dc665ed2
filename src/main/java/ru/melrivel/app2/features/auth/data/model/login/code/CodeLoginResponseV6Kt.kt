/*
 * Turns an access-code login reply into CodeConfirmedEntity; tokenV3 is converted without a null
 * check because it is declared non-null.
 */
@file:JvmName("CodeLoginResponseV6Kt")

package ru.melrivel.app2.features.auth.data.model.login.code

import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.shared.mapper.token.toDataModel

fun CodeLoginResponseV6.toEntity(): CodeConfirmedEntity = CodeConfirmedEntity(
    token = token,
    tokenV3 = tokenV3.toDataModel()
)
