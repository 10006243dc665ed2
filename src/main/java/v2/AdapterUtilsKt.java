package v2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers of the function adapters: call a one-argument function after the null check that the
 * Kotlin compiler puts on its parameter, and fold a long field into a 31-based hash code.
 */
public final class AdapterUtilsKt {

    private AdapterUtilsKt() {
    }

    /**
     * Calls function with argument. The argument is checked under argumentName first, so a null
     * fails with the same NullPointerException the wrapped Kotlin function would throw.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object invokeChecked(Function1 function, String functionName, Object argument, String argumentName, Object checkedArgument) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(checkedArgument, argumentName);
        return function.invoke(argument);
    }

    @SuppressWarnings("rawtypes")
    public static Object checkAndInvoke(Function1 function, String functionName, Object argument, String argumentName, Object checkedArgument) {
        return invokeChecked(function, functionName, argument, argumentName, checkedArgument);
    }

    @SuppressWarnings("rawtypes")
    public static Object invoke(Function1 function, String functionName, Object argument, String argumentName, Object checkedArgument) {
        return invokeChecked(function, functionName, argument, argumentName, checkedArgument);
    }

    @SuppressWarnings("rawtypes")
    public static Object callWithArgument(Function1 function, String functionName, Object argument, String argumentName, Object checkedArgument) {
        return invokeChecked(function, functionName, argument, argumentName, checkedArgument);
    }

    /** Adds the hash of value to hash and multiplies by multiplier: one step of a data class hashCode. */
    public static int combineHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return combineHash(hash, multiplier, value);
    }
}
