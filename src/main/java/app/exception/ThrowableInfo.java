/*
 * Immutable snapshot of a throwable's class name, message and stack trace; cause links another
 * ThrowableInfo, so instances form a chain.
 */
package app.exception;

public final class ThrowableInfo {
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(String className, String message, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.className = className;
        this.message = message;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
