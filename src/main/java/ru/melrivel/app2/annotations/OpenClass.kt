package ru.melrivel.app2.annotations

/**
 * Marks a class that is kept open so tests can subclass or mock it (its classes are declared open
 * as well).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class OpenClass
