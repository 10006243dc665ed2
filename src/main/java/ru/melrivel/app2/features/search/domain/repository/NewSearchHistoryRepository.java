package ru.melrivel.app2.features.search.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;

/**
 * Репозиторий, осуществляющий функции работы с доп. функциями истории поиска (кол-во вакансий).
 */
public interface NewSearchHistoryRepository {

    /**
     * Добавить запрос поиска в историю поиска.
     *
     * @param searchFilter      запрос поиска.
     * @param vacanciesQuantity количество вакансий найденных по запросу поиска.
     */
    @NotNull Completable insertSearchHistory(
            @NotNull SearchFilter searchFilter,
            @Nullable Integer vacanciesQuantity
    );

    /**
     * Подписаться на изменения в базе данных.
     *
     * @return поток с выборкой из базы данных.
     */
    @NotNull Flowable<List<SearchFilter>> subscribeOnSearchHistory();
}
