package ru.melrivel.app2.components.location.permission;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException;

/**
 * Resolves a MelrivelResolvableApiException against a FragmentActivity and reports the outcome to
 * the listener as a Boolean.
 */
public interface MelrivelApiExceptionResolver {
    @NotNull
    FragmentActivity getFragmentActivity();

    void resolveException(@NotNull MelrivelResolvableApiException exception, @NotNull Function1<? super Boolean, Unit> listener);
}
