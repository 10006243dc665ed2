/*
 * Contract for holding an optional callback that takes a Boolean; both the getter and the setter
 * accept null.
 */
package ru.melrivel.app2.shared.authresult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface AuthResultActionProvider {
    @Nullable
    Function1<Boolean, Unit> getAction();

    void setAction(@Nullable Function1<? super Boolean, Unit> function1);
}
