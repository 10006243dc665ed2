/*
 * Maps one array of stack trace elements to another array.
 */
package app.exception;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
