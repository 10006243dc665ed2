/*
 * Parameterless marker annotation, kept at run time so reflection can read it.
 */
package ru.melrivel.app2.components.network.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class NoUserTags
