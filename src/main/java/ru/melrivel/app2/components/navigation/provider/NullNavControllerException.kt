/*
 * Thrown into the error report when a NavController lookup in NavControllerProviderImpl finds no
 * match.
 */
package ru.melrivel.app2.components.navigation.provider

class NullNavControllerException : IllegalStateException()
