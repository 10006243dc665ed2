/*
 * Static helpers that write diagnostics to standard error. report adds an "SLF4J: " prefix;
 * reportException prints the message, a fixed heading, then the stack trace. CallerResolver makes
 * SecurityManager's protected getClassContext public.
 */
package app.logging;

public final class Slf4jReporter {

    public static boolean reported = false;

    public static CallerResolver callerResolver;

    public static final void report(String message) {
        System.err.println("SLF4J: " + message);
    }

    public static final void reportException(String msg, Throwable throwable) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        throwable.printStackTrace();
    }

    // Makes the caller class stack accessible
    public final static class CallerResolver extends SecurityManager {
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
