/*
 * Contract for the favorite-vacancies view model: it builds on the shared snippet-list view model,
 * observes a lifecycle, and exposes a refresh signal and search id while taking find-job and
 * vacancy clicks.
 */
package ru.melrivel.app2.features.favorites.presentation.favoritevacancies;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.vacancy.DataShowVacancy;
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

public interface FavoriteVacanciesFragmentViewModel extends BaseSnippetListFragmentViewModel, LifecycleObserver {
    @NotNull
    LiveData<Unit> getRefresh();

    @NotNull
    String getSearchId();

    void onFindJobClick();

    void onVacancyClick(@NotNull DataShowVacancy dataShowVacancy);
}
