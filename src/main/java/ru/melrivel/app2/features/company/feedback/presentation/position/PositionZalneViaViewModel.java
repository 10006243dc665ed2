/*
 * Exposes the chosen interaction, company and position as LiveData, each paired with a Boolean
 * LiveData telling whether that choice is in error, and receives the screen's clicks: choosing an
 * interaction, changing or clearing the company or position, cancel and next.
 */
package ru.melrivel.app2.features.company.feedback.presentation.position;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface PositionZalneViaViewModel extends BaseViewModel {
    @NotNull
    LiveData<CompanyInteraction> getInteraction();

    @NotNull
    LiveData<CompanyIdName> getCompany();

    @NotNull
    LiveData<FeedbackPosition> getPosition();

    @NotNull
    LiveData<Boolean> getInteractionHasError();

    @NotNull
    LiveData<Boolean> getCompanyHasError();

    @NotNull
    LiveData<Boolean> getPositionHasError();

    /**
     * The only handler handed a value; the change clicks for company and position pass nothing.
     */
    void onInteractionClick(@NotNull CompanyInteraction interaction);

    void onChangeCompanyClick();

    void onClearCompanyClick();

    void onChangePositionClick();

    void onClearPositionClick();

    void onCancelClick();

    void onNextClick();
}
