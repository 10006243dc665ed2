/*
 * Declares the wizard's remote operations, each as an Rx type: validating the first-step contact
 * fields, creating the resume, and editing its parts.
 */
package ru.melrivel.app2.features.resume.wizard.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData;

public interface WizardResumeRepository {

    @NotNull
    Single<WizardResumeData> step1ValidateFields(@NotNull String name,
                                                 @Nullable String phone,
                                                 @Nullable String email,
                                                 @Nullable Integer regionId);

    /**
     * The Single emits the resulting WizardResumeData, while the Completable from editResumeParts
     * reports only success or error.
     */
    @NotNull
    Single<WizardResumeData> createResume(@NotNull WizardResumeData data);

    @NotNull
    Completable editResumeParts(@NotNull WizardResumeData data);
}
