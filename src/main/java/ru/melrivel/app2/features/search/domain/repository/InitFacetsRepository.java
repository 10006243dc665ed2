package ru.melrivel.app2.features.search.domain.repository;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Репозиторий, осущетсвляющий инициализацию фасетов.
 */
public interface InitFacetsRepository {

    /**
     * Инициализация фасетов.
     *
     * @return completable объект.
     */
    @NotNull Completable initFacets();
}
