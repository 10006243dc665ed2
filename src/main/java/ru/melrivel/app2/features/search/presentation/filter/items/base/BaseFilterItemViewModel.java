package ru.melrivel.app2.features.search.presentation.filter.items.base;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import filteritems.FilterItemViewModel;

/**
 * Базовый интерфейс для вью-модели, отображающей фильтр.
 *
 * @param <V> тип отображаемого значения.
 */
public interface BaseFilterItemViewModel<V> extends FilterItemViewModel<V> {

    @NotNull LiveData<V> getFilterValue();

    /**
     * Accepts a value of the same type V that getFilterValue emits.
     */
    void updateFilter(V value);
}
