/*
 * Declares one asynchronous read and one asynchronous write of a single string value, as an RxJava
 * Single and a Completable.
 */
package ru.melrivel.app2.shared.storage.rabotaruid;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Интерфейс для управления MelrivelRuId
 */
public interface MelrivelRuIdStorage {

    @NotNull
    Single<String> getMelrivelRuId();

    /**
     * The parameter is nullable, so callers may pass null to this save.
     */
    @NotNull
    Completable saveMelrivelRuId(@Nullable String melrivelRuId);

}
