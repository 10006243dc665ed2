/*
 * Abstract root type with no members; error kinds extend it.
 */
package ru.melrivel.app2.shared.core;

public abstract class BaseErrorType {
}
