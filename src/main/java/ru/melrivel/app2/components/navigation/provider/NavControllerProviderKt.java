/*
 * Declares an empty final class with no fields or methods.
 */
package ru.melrivel.app2.components.navigation.provider;

public final class NavControllerProviderKt {}
