package ru.melrivel.app2.shared.storage.other;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.location.DataLatLng;

/**
 * Вспомогательный интерфейс для прочих данных
 */
public interface OtherStorage {

    /**
     * Получение сохраненного времени просмотра главной
     */
    @NotNull
    Single<Optional<Long>> getLastFeedScreenViewTime();

    /**
     * Сохранение времени просмотра главной
     */
    @NotNull
    Completable setLastFeedScreenViewTime(long value);

    /** How many times the user responded to / called about a vacancy (the rate-the-app prompt counts them). */
    @NotNull
    Single<Optional<Integer>> getVacanciesRespondCount();

    @NotNull
    Completable saveVacanciesRespondCount(int count);

    @NotNull
    Single<Optional<Integer>> getVacanciesCallCount();

    @NotNull
    Completable saveVacanciesCallCount(int count);

    /**
     * Загрузить последнее местоположение устройства
     */
    @NotNull
    Single<Optional<DataLatLng>> loadLastKnownPosition();

    /**
     * Сохранить последнее местоположение устройства
     */
    @NotNull
    Completable saveLastKnownPosition(@NotNull DataLatLng location);

    /**
     * Получение сохраненного региона пользователя
     */
    @NotNull
    Single<Long> getRegionId();

    /**
     * Сохранение региона пользователя
     */
    @NotNull
    Completable saveRegionId(long regionId);

    /**
     * Загрузить последнюю точку поиска
     */
    @NotNull
    Single<Optional<DataLatLng>> loadLastSearchLocation();

    /**
     * Сохранить последнюю точку поиска
     */
    @NotNull
    Completable saveLastSearchLocation(@NotNull DataLatLng location);

    /**
     * @return True если это первый запуск приложения
     */
    boolean isFirstStart();

    /**
     * Установить значение, показывающее, что приложения было запущено
     */
    void setFirstStart();

    /**
     * Сохранить теги пользователя
     */
    @NotNull
    Completable saveUserTags(@NotNull String json);

    /**
     * Получить теги пользователя
     */
    @NotNull
    Single<String> getUserTagsString();

    /**
     * Удалить теги пользователя
     */
    @NotNull
    Completable removeUserTags();

    /** Saves the device's screen type ("tablet" or "mobile"). */
    @NotNull
    Completable saveScreenType(@NotNull String type);
}
