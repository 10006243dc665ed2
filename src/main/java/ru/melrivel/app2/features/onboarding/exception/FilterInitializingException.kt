package ru.melrivel.app2.features.onboarding.exception

/**
 * Исключение, сигнализирующее о неуспешной инициализации фильтра
 */
class FilterInitializingException(message: String, cause: Throwable? = null) : Exception(message, cause)
