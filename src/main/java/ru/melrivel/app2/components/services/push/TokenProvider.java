/*
 * Fetches a pair of strings asynchronously as an RxJava Maybe, which may complete without a value.
 */
package ru.melrivel.app2.components.services.push;

import io.reactivex.Maybe;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface TokenProvider {

    @NotNull
    Maybe<Pair<String, String>> getToken();
}
