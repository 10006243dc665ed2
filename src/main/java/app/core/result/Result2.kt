/*
 * Carries either a data payload or an error message, each with a code.
 */
package app.core.result

abstract class Result2<out T>(open val code: Int) {
    class Success<out T>(override val code: Int, val data: T) : Result2<T>(code)
    class Error(override val code: Int, val errorMessage: String) : Result2<Nothing>(code)
}
