package ru.melrivel.app2.shared.repository.search;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Репозиторий по обновлению данных
 * на главном экране
 */
public interface UpdateMainScreenSearchRepository {

    /**
     * Обновляет главный экран
     */
    void updateMainScreenSearch();

    /**
     * Функция слушает актуализацию данных на главном
     *
     * @return таск
     */
    @NotNull
    Observable<Unit> subscribeToMainScreenUpdates();
}
