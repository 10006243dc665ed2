package ru.melrivel.app2.shared.auth.domain.usecase

/** Исключение, возникает когда не удалось получить идентификатор приложения **/
class InitAppIdException : RuntimeException()
