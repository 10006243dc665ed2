/*
 * A memberless final subtype of BaseErrorType for vacancy-lookup errors.
 */
package ru.melrivel.app2.shared.core;

public final class VacancyNotFoundError extends BaseErrorType {
}
