/*
 * Navigation contract that a vacancy snippet calls to respond, call, start the resume wizard, or
 * open company and auth screens, on top of BaseCoordinator.
 */
package ru.melrivel.app2.shared.snippet.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.search.DataSearchId;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.components.models.wizard.UserWizardData;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface VacancySnippetCoordinator extends BaseCoordinator {
    void openRespondCv(@NotNull DataSearchId<DataVacancy> dataSearchId);

    void openRespondNoCv(@NotNull DataSearchId<DataVacancy> dataSearchId);

    /**
     * Takes a bare int, unlike the respond and call methods, which take the search-id wrapper.
     */
    void openRespondChat(int i);

    void openCallDialog(@NotNull DataSearchId<DataVacancy> dataSearchId);

    void startWizardResume(@Nullable UserWizardData userWizardData);

    void showCompany(int i);

    void showAuth(int i);
}
