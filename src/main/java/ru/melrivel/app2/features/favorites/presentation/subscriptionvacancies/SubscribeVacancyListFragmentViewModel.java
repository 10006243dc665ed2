/*
 * Extends the shared snippet-list view model with a back click and a vacancy click that carries
 * ShowVacancyData, not DataShowVacancy.
 */
package ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies;

import org.jetbrains.annotations.NotNull;

import app.places.ShowVacancyData;
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

public interface SubscribeVacancyListFragmentViewModel extends BaseSnippetListFragmentViewModel {
    void onVacancyClick(@NotNull ShowVacancyData showVacancyData);

    void onBackClick();
}
