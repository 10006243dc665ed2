/*
 * Per-item view model contract: two LiveData streams, an updated search response and a visited
 * flag, plus handlers for the snippet's click actions.
 */
package ru.melrivel.app2.shared.snippet.presentation.snippet;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchResponse;

public interface VacancyItemViewModel {
    @NotNull
    LiveData<DataSearchResponse> getUpdatedResponse();

    @NotNull
    LiveData<Boolean> isVisited();

    void onCallClick();

    void onChatClick();

    void onCompanyClick();

    void onResponseClick();

    void onVacancyClick();
}
