package ru.melrivel.app2.shared.scenarios;

import v2.AdapterUtilsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SendCodeVerifiedMapper implements Function {
    public final Function1 codeVerifier;

    public SendCodeVerifiedMapper(Function1 codeVerifier) {
        this.codeVerifier = codeVerifier;
    }

    @Override
    public final Object apply(Object o) {
        SendCodeVerifiedScenario$invoke$1$2 errorCheck = SendCodeVerifiedScenario$invoke$1$2.INSTANCE;
        // Checks both arguments for null, then passes the value to the wrapped function.
        return (wf.a_2) AdapterUtilsKt.invokeChecked(this.codeVerifier, "$tmp0", o, "p0", o);
    }
}
