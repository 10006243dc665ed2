/*
 * Declares a signal, carrying a resume id, a vacancy id and a new-resume flag, along with an
 * Observable of WizardResultData that subscribers receive it through.
 */
package ru.melrivel.app2.features.resume.wizard.domain.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResultData;

public interface ShowProfileCompleteResumeDialogRepository {

    void notifyShowProfileCompleteResumeDialog(int resumeId, int vacancyId, boolean isNewResume);

    @NotNull
    Observable<WizardResultData> subscribeToShowProfileCompleteResumeDialog();

}
