/*
 * Maps a password login reply to its domain entity; success is dropped, and a null tokenV3 stays
 * null.
 */
@file:JvmName("LoginResponseKt")

package ru.melrivel.app2.features.auth.data.model.login

import ru.melrivel.app2.features.auth.domain.entity.login.LoginResponseEntity
import ru.melrivel.app2.shared.mapper.token.toDataModel

fun LoginResponse.toEntityModel(): LoginResponseEntity =
    LoginResponseEntity(
        token,
        tokenV3?.toDataModel()
    )
