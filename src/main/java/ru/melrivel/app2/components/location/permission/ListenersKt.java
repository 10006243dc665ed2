/*
 * Declares an empty final class with no fields or methods.
 */
package ru.melrivel.app2.components.location.permission;

public final class ListenersKt {}
