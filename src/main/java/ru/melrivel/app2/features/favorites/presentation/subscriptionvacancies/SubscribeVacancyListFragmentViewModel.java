package ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.vacancy.DataShowVacancy;
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel;

/**
 * List of vacancies that belong to one subscription.
 */
public interface SubscribeVacancyListFragmentViewModel extends BaseSnippetListFragmentViewModel {
    void onShowVacancyClick(@NotNull DataShowVacancy dataShowVacancy);
}
