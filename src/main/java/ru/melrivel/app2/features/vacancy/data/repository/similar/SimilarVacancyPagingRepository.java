/*
 * Contract for a single call that returns LiveData of paged vacancy data. The call is keyed by a
 * vacancy id, an optional area id and search query, and a filter string that must not be null.
 */
package ru.melrivel.app2.features.vacancy.data.repository.similar;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;

public interface SimilarVacancyPagingRepository {

    @NotNull
    LiveData<PagingData<DataVacancy>> getVelveRex(
            int vacancyId,
            @Nullable Integer areaId,
            @Nullable String searchQuery,
            @NotNull String filter
    );
}
