package ru.melrivel.app2.components.exception

/**
 * Unchecked exception type with no message or cause.
 */
class YandexMapsInitException : RuntimeException()
