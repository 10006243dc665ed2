package ru.melrivel.app2.components.services.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.exception.MelrivelException;

/**
 * An asynchronous result that callers observe by attaching success and failure listeners.
 */
public interface MelrivelTask<TResult> {

    /**
     * @return this {@link MelrivelTask}, for chaining further listeners.
     */
    @NotNull
    MelrivelTask<TResult> addOnFailureListener(@NotNull Function1<? super MelrivelException, Unit> onFailure);

    /**
     * @return this {@link MelrivelTask}, for chaining further listeners.
     */
    @NotNull
    MelrivelTask<TResult> addOnSuccessListener(@NotNull Function1<? super TResult, Unit> onComplete);
}
