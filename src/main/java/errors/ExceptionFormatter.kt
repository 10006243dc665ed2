package errors

/**
 * Text of an exception for a log: its class, message and stack trace, with the causes.
 */
object ExceptionFormatter {

    fun format(throwable: Throwable): String = throwable.stackTraceToString()
}
