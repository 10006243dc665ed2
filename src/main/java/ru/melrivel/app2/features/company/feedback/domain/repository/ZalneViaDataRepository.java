/*
 * Declares storage for a feedback being composed: comment, position, advantages, disadvantages,
 * rating, interaction and company. Each part is read through its own Flow and written through a
 * matching setter, so readers collect the flow to see later values.
 */
package ru.melrivel.app2.features.company.feedback.domain.repository;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public interface ZalneViaDataRepository {
    @NotNull
    Flow<String> getComment();

    @NotNull
    Flow<FeedbackPosition> getPosition();

    @NotNull
    Flow<String> getAdvantages();

    @NotNull
    Flow<String> getDisadvantages();

    @NotNull
    Flow<Map<Integer, Integer>> getRating();

    @NotNull
    Flow<CompanyInteraction> getInteraction();

    @NotNull
    Flow<CompanyIdName> getCompany();

    void setComment(@Nullable String comment);

    void setPosition(@Nullable FeedbackPosition position);

    void setAdvantages(@Nullable String advantages);

    void setDisadvantages(@Nullable String disadvantages);

    /**
     * Unlike the other setters, this one takes a non-null map of integer to integer, the same
     * shape getRating emits, so the rating cannot be cleared with null.
     */
    void setCompanyRating(@NotNull Map<Integer, Integer> rating);

    void setInteraction(@Nullable CompanyInteraction interaction);

    void setCompany(@Nullable CompanyIdName company);
}
