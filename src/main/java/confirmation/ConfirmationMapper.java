/*
 * Adapts a Kotlin one-argument function to an RxJava Function by invoking it through
 * AdapterUtilsKt.invokeChecked and casting the result according to kind.
 */
package confirmation;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData;

import v2.AdapterUtilsKt;

/**
 * Адаптер {@link Function1} к {@link Function}; {@code kind} задает тип результата:
 * 0 - {@link ConfirmationResponseData}, иначе - {@link List}.
 */
public final class ConfirmationMapper implements Function {
    public final int kind;
    public final Function1 function;

    public ConfirmationMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // If the wrapped function returns some other type, this cast throws
                // ClassCastException inside the RxJava chain.
                return (ConfirmationResponseData) AdapterUtilsKt.invokeChecked(function, "$tmp0", o, "p0", o);
            default:
                // Every kind other than 0, including negative values, takes this branch.
                return (List) AdapterUtilsKt.invokeChecked(function, "$tmp0", o, "p0", o);
        }
    }
}
