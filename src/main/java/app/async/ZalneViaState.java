/*
 * Declares shared, observable state for a company feedback form: one MutableStateFlow getter per
 * field plus setters that take plain values.
 */
package app.async;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public interface ZalneViaState {

    MutableStateFlow getCompanyFlow();

    MutableStateFlow getInteractionFlow();

    MutableStateFlow getCommentFlow();

    MutableStateFlow getReasonsFlow();

    MutableStateFlow getRatingsFlow();

    MutableStateFlow getPosition();

    MutableStateFlow getValidFlow();

    void setInteraction(CompanyInteraction interaction);

    void setComment(String comment);

    void setCompany(CompanyIdName company);

    void setFeedbackText(String feedbackText);

    /**
     * feedbackText and contactEmail have setters but no flow getter here. Reasons and validity
     * have flow getters but no setter.
     */
    void setRatings(Map<Integer, Integer> ratings);

    void setPosition(FeedbackPosition position);

    void setContactEmail(String contactEmail);
}
