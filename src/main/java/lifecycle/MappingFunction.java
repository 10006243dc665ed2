/*
 * Adapts a Kotlin Function1 to f_2. apply invokes the function on its argument and casts the
 * result to a type that kind selects.
 */
package lifecycle;

import kotlin.jvm.functions.Function1;

import Nb.e_2;
import Nb.q_2;

import Rb.f_2;

import java.util.List;

import v2.InvokeHelper;

public final class MappingFunction implements f_2 {
    public final int kind;
    public final Function1 function;

    public MappingFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    // One adapter serves several wrapped lambdas; kind selects the expected result type.
    @Override
    public final Object apply(Object p0) {
        // kind 0 casts to Boolean, 1 to q_2 and 2 to List. Every other value, such as 3 or -1,
        // takes the e_2 branch. A result of any other type throws ClassCastException.
        switch (kind) {
            case 0:
                return (Boolean) InvokeHelper.invokeNonNull(function, "$tmp0", p0, "p0", p0);
            case 1:
                return (q_2) InvokeHelper.invokeNonNull(function, "$tmp0", p0, "p0", p0);
            case 2:
                return (List) InvokeHelper.invokeNonNull(function, "$tmp0", p0, "p0", p0);
            default:
                return (e_2) InvokeHelper.invokeNonNull(function, "$tmp0", p0, "p0", p0);
        }
    }
}
