/*
 * Stores and reads back the region chosen for the search filter; getRegion emits an Optional, so
 * having no region is a normal result rather than an error.
 */
package ru.melrivel.app2.shared.repository.filter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;

public interface FilterRegionStorageRepository {

    @NotNull
    Completable saveRegion(@NotNull FilterCity region);

    @NotNull
    Single<Optional<FilterCity>> getRegion();
}
