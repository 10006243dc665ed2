package feedback.impl;

import app.async.ZalneViaState;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlowImpl;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

import state.MutableStates;

/**
 * Holds each feedback form field as its own state flow, all starting at null except ratings.
 */
public final class FeedbackStateHolder implements ZalneViaState {
    public final StateFlowImpl advantages;
    public final StateFlowImpl comment;
    public final StateFlowImpl companyName;
    public final StateFlowImpl disadvantages;
    public final StateFlowImpl interaction;
    public final StateFlowImpl position;
    public final StateFlowImpl resumeRatings;

    public FeedbackStateHolder() {
        // Ratings start as an empty map rather than null, so readers of the ratings flow never see
        // null.
        Map<Integer, Integer> emptyRatings = MapsKt.emptyMap();
        this.companyName = MutableStates.create(null);
        this.position = MutableStates.create(null);
        this.interaction = MutableStates.create(null);
        this.comment = MutableStates.create(null);
        this.advantages = MutableStates.create(null);
        this.disadvantages = MutableStates.create(null);
        this.resumeRatings = MutableStates.create(emptyRatings);
    }

    @Override
    public final StateFlowImpl getCommentFlow() {
        // getCommentFlow returns the flow written by setFeedbackText, not the one written by
        // setComment.
        return this.disadvantages;
    }

    @Override
    public final StateFlowImpl getCompanyFlow() {
        // getCompanyFlow returns the flow written by setComment; the company set by setCompany is
        // read through getValidFlow.
        return this.comment;
    }

    @Override
    public final StateFlowImpl getInteractionFlow() {
        return this.interaction;
    }

    @Override
    public final StateFlowImpl getPosition() {
        return this.position;
    }

    @Override
    public final StateFlowImpl getRatingsFlow() {
        return this.resumeRatings;
    }

    @Override
    public final StateFlowImpl getReasonsFlow() {
        // getReasonsFlow returns the flow written by setContactEmail.
        return this.advantages;
    }

    @Override
    public final StateFlowImpl getValidFlow() {
        return this.companyName;
    }

    @Override
    public final void setCompany(CompanyIdName company) {
        // setCompany and setPosition assign the value directly, while the other setters go through
        // updateState.
        this.companyName.setValue(company);
    }

    @Override
    public final void setComment(String comment) {
        StateFlowImpl<String> stateFlowImpl = this.comment;
        stateFlowImpl.updateState(null, comment);
    }

    @Override
    public final void setContactEmail(String email) {
        StateFlowImpl<String> stateFlowImpl = this.advantages;
        stateFlowImpl.updateState(null, email);
    }

    @Override
    public final void setFeedbackText(String feedbackText) {
        StateFlowImpl<String> stateFlowImpl = this.disadvantages;
        stateFlowImpl.updateState(null, feedbackText);
    }

    @Override
    public final void setInteraction(CompanyInteraction interaction) {
        StateFlowImpl<CompanyInteraction> stateFlowImpl = this.interaction;
        stateFlowImpl.updateState(null, interaction);
    }

    @Override
    public final void setPosition(FeedbackPosition position) {
        this.position.setValue(position);
    }

    @Override
    public final void setRatings(Map<Integer, Integer> map) {
        StateFlowImpl<Map<Integer, Integer>> stateFlowImpl = this.resumeRatings;
        stateFlowImpl.updateState(null, map);
    }
}
