package ru.melrivel.app2.components.utils;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Генератор searchId
 */
public final class SearchIdGenerator {
    @NotNull
    public static final SearchIdGenerator INSTANCE = new SearchIdGenerator();

    private SearchIdGenerator() {
    }

    @NotNull
    public final String generate() {
        // The result is millis, an underscore, then a signed int. The random part keeps ids
        // distinct when two calls fall within one millisecond.
        long initializationTimeStamp = System.currentTimeMillis();
        return (initializationTimeStamp + "_" + Random.Default.nextInt());
    }
}
