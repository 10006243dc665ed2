package ru.melrivel.app2.shared.storage.region;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage;

/**
 * Интерфейс для управления данными по выбору региона
 */
public interface FilterRegionStorage {

    /**
     * Получение сохраненного города
     */
    @NotNull
    Single<Optional<FilterCityStorage>> getRegion();

    /**
     * Сохранение города
     */
    @NotNull
    Completable saveRegion(@NotNull FilterCityStorage data);

}
