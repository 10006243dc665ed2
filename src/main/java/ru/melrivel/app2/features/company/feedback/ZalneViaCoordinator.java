/*
 * Navigation contract through which the feedback flow's screens ask for the next step: rating,
 * opinion, text inputs and suggesters, or closing the flow with or without success.
 */
package ru.melrivel.app2.features.company.feedback;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public interface ZalneViaCoordinator extends BaseCoordinator {
    void closeFeedback();

    void closeFeedbackSuccess();

    /**
     * The nullable arguments on this and the other show methods allow null, so a step can be
     * opened with nothing passed in.
     */
    void showAdvantagesInput(@Nullable String str);

    void showCommentInput(@Nullable String str);

    void showCompanyRatingInput();

    void showCompanySuggester(@Nullable CompanyIdName companyIdName);

    void showDisadvantagesInput(@Nullable String str);

    void showOpinion();

    void showPositionSuggester(@Nullable FeedbackPosition feedbackPosition);
}
