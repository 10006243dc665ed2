/*
 * Empty holder class with no members, so there is nothing to call on it.
 */
package ru.melrivel.app2.shared.socialauth.core;

public final class ActivityResultLoginDelegateKt {
}
