package ru.melrivel.app2.shared.usecase.profile

import app.deleteuser.AutoresponseResponse

/** Селектор значения идентификатора пользователя в объекте типа [AutoresponseResponse]. */
internal object UserIdSelector : (AutoresponseResponse) -> Any? by AutoresponseResponse::id
