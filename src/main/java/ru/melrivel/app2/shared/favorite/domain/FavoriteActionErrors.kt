package ru.melrivel.app2.shared.favorite.domain

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

/** True when one of the favorite action's errors has the given code. */
internal fun hasErrorCode(code: String, errors: List<ApiV4Error>): Boolean = errors.any { it.code == code }
