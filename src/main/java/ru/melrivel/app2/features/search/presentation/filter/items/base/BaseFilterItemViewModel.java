package ru.melrivel.app2.features.search.presentation.filter.items.base;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Базовый интерфейс для вью-модели, отображающей фильтр.
 *
 * @param <V> тип отображаемого значения.
 */
public interface BaseFilterItemViewModel<V> {

    @NotNull LiveData<V> getFilterValue();

    /**
     * Accepts a value of the same type V that getFilterValue emits.
     */
    void updateFilter(V value);

    /**
     * What the filter's row shows: the filter value itself unless the view model offers a list of
     * choices.
     */
    default @NotNull LiveData<V> getItemsLiveData() {
        return getFilterValue();
    }
}
