/*
 * Exposes a current search filter and an applied one, each with a getter and an Observable of
 * changes. The update, clear and apply calls return nothing, so callers learn of changes only
 * through those streams. A further Integer stream is tied to the applied filter.
 */
package ru.melrivel.app2.shared.repository.filter;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;

public interface FilterRepository {

    @NotNull
    SearchFilter getCurrentApplyFilter();

    @NotNull
    SearchFilter getCurrentFilter();

    void updateFilter(@NotNull SearchFilter searchFilter);

    void clearFilter(boolean toDefault);

    void applyFilter();

    @NotNull
    Observable<SearchFilter> subscribeOnChangeFilter();

    @NotNull
    Observable<SearchFilter> subscribeOnChangeApplyingFilter();

    @NotNull
    Observable<Integer> subscribeOnApplyingFilterCount();

}
