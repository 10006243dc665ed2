/*
 * Declares an asynchronous lookup of the GAID string, delivered once as a Single.
 */
package ru.melrivel.app2.shared.repository.advertising;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface AdvertisingRepository {
    @NotNull
    Single<String> getGAID();
}
