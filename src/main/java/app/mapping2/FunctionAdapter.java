/*
 * Adapts a Kotlin Function1 to the RxJava Function interface, so a Kotlin mapper can be passed
 * where Rx expects a Function. One class serves three result types: the variant chosen at
 * construction decides which cast the mapper's result gets in apply.
 */
package app.mapping2;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

import java.util.Optional;

import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData;
import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.ApiV6EditPartsResponse;

import v2.AdapterUtilsKt;

public final class FunctionAdapter implements Function {

    /**
     * 0 casts the result to ApiV6EditPartsResponse, 1 casts it to Optional, and any other value
     * casts it to ConfirmationResponseData.
     */
    public final int variant;

    public final Function1 mapper;

    public FunctionAdapter(Function1 mapper, int variant) {
        this.variant = variant;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        // The variant selects the result type the mapped value is cast to
        switch (variant) {
            case 0:
                // If the mapper returns a value of another type, the cast throws
                // ClassCastException here rather than downstream.
                return (ApiV6EditPartsResponse) AdapterUtilsKt.invoke(mapper, "$tmp0", t, "p0", t);
            case 1:
                return (Optional) AdapterUtilsKt.invoke(mapper, "$tmp0", t, "p0", t);
            // Any variant other than 0 or 1, including negatives, takes this branch.
            default:
                return (ConfirmationResponseData) AdapterUtilsKt.invoke(mapper, "$tmp0", t, "p0", t);
        }
    }
}
