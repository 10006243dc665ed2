/*
 * Generic interface parameterised by a result type, declaring no methods.
 */
package ru.melrivel.app2.shared.socialauth.core;

public interface LoginDelegate<T> {
}
