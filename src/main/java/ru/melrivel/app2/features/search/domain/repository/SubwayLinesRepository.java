package ru.melrivel.app2.features.search.domain.repository;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.search.domain.models.SubwayLine;

/**
 * Репозиторий, осуществляющий функции работы с данными о линиях метро.
 */
public interface SubwayLinesRepository {

    /**
     * Получить линии метро.
     *
     * @param cityId       идентификатор города.
     * @param lineIds      фильтр по ветке метро.
     * @param page         с какой страницы получить список.
     * @param itemsPerPage число элементов на странице.
     * @return список линий метро.
     */
    @NotNull Single<List<SubwayLine>> getSubwayLines(
        int cityId,
        @NotNull List<String> lineIds,
        int page,
        int itemsPerPage
    );
}
