package ru.melrivel.app2.shared.scenarios.confirmation;

import functional.LambdaFunction;
import transform.MapFunction;
import v2.AdapterUtilsKt;

/**
 * Adapts a wrapped function into a MapFunction whose output is treated as an error.
 */
public final class PhoneConfirmationErrorMapper implements MapFunction {
    public final LambdaFunction function;

    public PhoneConfirmationErrorMapper(LambdaFunction function2) {
        this.function = function2;
    }

    // Passes the value to the wrapped function and returns its result as an error
    @Override
    public final Object apply(Object obj) {
        PhoneConfirmationSendCodeVerifiedScenario$invoke$2$2 lambda = PhoneConfirmationSendCodeVerifiedScenario$invoke$2$2.INSTANCE;
        // The value is handed to the wrapped function and its result is cast to Throwable, so the
        // function must return a Throwable or this throws ClassCastException.
        return (Throwable) AdapterUtilsKt.callWithArgument(this.function, "$tmp0", obj, "p0", obj);
    }
}
