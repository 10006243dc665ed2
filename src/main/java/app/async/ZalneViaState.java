package app.async;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlowImpl;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

/**
 * Each getter exposes one form field as a state flow. The setters update the matching field.
 */
public interface ZalneViaState {

    StateFlowImpl getCompanyFlow();

    StateFlowImpl getInteractionFlow();

    StateFlowImpl getCommentFlow();

    StateFlowImpl getReasonsFlow();

    StateFlowImpl getRatingsFlow();

    StateFlowImpl getPosition();

    /**
     * Exposes whether the current form contents are valid.
     */
    StateFlowImpl getValidFlow();

    void setInteraction(CompanyInteraction interaction);

    void setComment(String comment);

    void setCompany(CompanyIdName company);

    void setFeedbackText(String feedbackText);

    void setRatings(Map<Integer, Integer> ratings);

    void setPosition(FeedbackPosition position);

    /**
     * Accepts the contact email. No getter for it is declared here.
     */
    void setContactEmail(String contactEmail);
}
