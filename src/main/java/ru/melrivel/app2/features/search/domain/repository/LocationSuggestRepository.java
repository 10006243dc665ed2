package ru.melrivel.app2.features.search.domain.repository;

import androidx.annotation.MainThread;

import com.yandex.mapkit.search.SuggestItem;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Репозиторий, осущетсвлящий поиск локаций.
 */
public interface LocationSuggestRepository {

    /**
     * Получить список локаций.
     *
     * @param query запрос (например, адрес).
     * @return список подсказок из геосервиса.
     */
    @NotNull @MainThread Single<List<SuggestItem>> getLocationSuggest(@NotNull String query);
}
