/*
 * Declares a store of search responses keyed by vacancy id, with adding, clearing and an
 * Observable that emits the whole map.
 */
package ru.melrivel.app2.shared.repository.vacancy;

import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchResponse;

public interface VacancyResponseRepository {
    void addVacancyResponse(int vacancyId, @NotNull DataSearchResponse dataSearchResponse);

    void clearResponse();

    @NotNull
    Observable<Map<Integer, DataSearchResponse>> getVacancyResponseListObservable();
}
