package ru.melrivel.app2.shared.usecase.storage.other;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.location.DataLatLng;

/**
 * Storage for location data and the current region. Locations load as Optional, while the region
 * ID is a plain long.
 */
public interface OtherStorageUseCase {

    /**
     * Сохранить последнее местоположение пользователя
     *
     * @param point - местоположение пользователя
     * @return - Completable
     */
    @NotNull
    Completable saveLastKnownPosition(@NotNull DataLatLng point);

    /**
     * Загрузить последнее местоположение пользователя
     *
     * @return - Single - пустой Optional трактуется, как отсутствие сохраненного местоположения пользователя
     */
    @NotNull
    Single<Optional<DataLatLng>> loadLastKnownPosition();

    /**
     * An empty Optional here means no search location has been stored, in the same way as for the
     * last known position.
     */
    @NotNull
    Single<Optional<DataLatLng>> loadLastSearchLocation();

    /**
     * Takes a non-null location, so an absent value is never saved through this method.
     */
    @NotNull
    Completable saveLastSearchLocation(@NotNull DataLatLng location);

    /**
     * Сохранить ID текущего региона
     *
     * @param id - идентификатор региона
     * @return - Completable
     */
    @NotNull
    Completable saveRegionId(long id);

    /**
     * Загрузить ID текущего региона
     */
    @NotNull
    Single<Long> getRegionId();


    /** The responses and calls to vacancies counted for the rate-the-app prompt; empty before the first. */
    @NotNull
    Single<ru.melrivel.app2.components.storage.Optional<Integer>> getVacanciesRespondCount();

    @NotNull
    Completable saveVacanciesRespondCount(int count);

    @NotNull
    Single<ru.melrivel.app2.components.storage.Optional<Integer>> getVacanciesCallCount();

    @NotNull
    Completable saveVacanciesCallCount(int count);

    /** Saves the device's screen type ("tablet" or "mobile"). */
    @NotNull
    Completable saveScreenType(@NotNull String type);
}
