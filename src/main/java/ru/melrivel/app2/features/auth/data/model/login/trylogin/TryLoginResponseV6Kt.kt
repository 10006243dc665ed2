/*
 * Maps a try-login reply to the domain TryLoginResponse, turning the status text into an enum and
 * converting the nested token.
 */
package ru.melrivel.app2.features.auth.data.model.login.trylogin

import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginResponse
import ru.melrivel.app2.features.auth.domain.entity.login.TryLoginStatus
import ru.melrivel.app2.shared.mapper.token.toDataModel

fun TryLoginResponseV6.toDataModel() = TryLoginResponse(
    status = status?.let {
        // Matches enum names ignoring case; null or unmatched text leaves status null.
        TryLoginStatus.values().find { status ->
            status.name.equals(it, true)
        }
    },
    token = token,
    tokenV3 = tokenV3?.toDataModel()
)
