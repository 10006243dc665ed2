/*
 * A memberless final subtype of BaseErrorType for connection errors.
 */
package ru.melrivel.app2.shared.core;

public final class InternetConnectionError extends BaseErrorType {
}
