/*
 * Converts a code-registration reply into CodeConfirmedEntity, copying the plain token and mapping
 * the nested token only when present.
 */
package ru.melrivel.app2.features.auth.data.model.register

import ru.melrivel.app2.features.auth.domain.entity.login.CodeConfirmedEntity
import ru.melrivel.app2.shared.mapper.token.toDataModel

fun CodeRegisterResponseV6.toEntity() = CodeConfirmedEntity(
    token = token,
    tokenV3 = tokenV3?.toDataModel()
)
