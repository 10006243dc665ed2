package app.vacancy.viewmodel;

import functions.Function1;

import rxfunctions.Function2;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

import v2.AdapterUtilsKt;

public final class VacancyMapConverter implements Function2 {
    public final Function1 function;
    public final int kind;

    public VacancyMapConverter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(final Object input) {
        // kind picks the result cast: 0 expects a MelrivelLatLng, any other value a Boolean. A
        // result of a different type throws ClassCastException.
        switch (kind) {
            case 0:
                return (MelrivelLatLng) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", input, "p0", input);
            default:
                return (Boolean) AdapterUtilsKt.invokeChecked(this.function, "$tmp0", input, "p0", input);
        }
    }
}
