/*
 * Empty final class: no fields, methods or explicit constructor are declared.
 */
package ru.melrivel.app2.shared.managers.auth;

public final class VKUserRequestKt {}
