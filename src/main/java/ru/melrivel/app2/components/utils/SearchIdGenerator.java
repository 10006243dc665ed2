package ru.melrivel.app2.components.utils;

import kotlin.random.Random;
import kotlin.random.RandomKt;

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
        // The result is millis, an underscore, then a signed int. Calls in the same millisecond
        // get the same seed and so the same id.
        long initializationTimeStamp = System.currentTimeMillis();
        Random random = RandomKt.Random(initializationTimeStamp);
        return (initializationTimeStamp + "_" + random.nextInt());
    }
}
