/*
 * Declares the resume wizard's navigation entry points. They cover starting the wizard, moving to
 * steps 2 and 3, and editing an experience. They also open the city, country and wish-position
 * suggesters and the finished CV, and offer several ways to finish.
 */
package ru.melrivel.app2.features.resume.wizard.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;
import ru.melrivel.app2.components.models.wizard.UserWizardData;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface WizardResumeCoordinator extends BaseCoordinator {

    void startWizardResume(@Nullable UserWizardData userWizardData);

    void openStep2();

    void openExperience(int experienceId, int regionId);

    /**
     * vacancyId is nullable here, while openCv takes a primitive int vacancy id.
     */
    void openStep3(int resumeId, @Nullable Integer vacancyId);

    /**
     * The suggester arguments are passed as strings and may be null.
     */
    void openCitySuggester(@Nullable String countryId);

    void openCv(int resumeId, int vacancyId, boolean isNewResume);

    void finishWizardResume();

    void openWishPositionSuggester(@Nullable String selectedIds);

    void suggestCounty(@Nullable String citizenshipId);

    void finishWizardWithMotivator(@Nullable DataResponseMotivation data);

    /**
     * Closes the wizard and offers autoresponse for the resume just published; the motivation of
     * a response sent with it may be null.
     */
    void showAutoresponseOffer(@NotNull AutoresponseResumeData autoresponseResumeData,
                               @Nullable DataResponseMotivation dataResponseMotivation);

}
