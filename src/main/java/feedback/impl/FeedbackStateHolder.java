/*
 * Keeps seven values as observable state flows. Each flow is written by exactly one setter and
 * exposed, still mutable, by exactly one getter. Several pairs do not match by name: setCompany
 * feeds getValidFlow, setComment feeds getCompanyFlow, setContactEmail feeds getReasonsFlow and
 * setFeedbackText feeds getCommentFlow. Collectors must be wired by that pairing, not by the
 * method names.
 */
package feedback.impl;

import app.async.ZalneViaState;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public final class FeedbackStateHolder implements ZalneViaState {
    public final MutableStateFlow advantages;
    public final MutableStateFlow comment;
    public final MutableStateFlow companyName;
    public final MutableStateFlow disadvantages;
    public final MutableStateFlow interaction;
    public final MutableStateFlow position;
    public final MutableStateFlow resumeRatings;

    public FeedbackStateHolder() {
        // Only the ratings flow starts with a value, an empty Integer-to-Integer map, so its
        // initial value is never null.
        Map<Integer, Integer> emptyRatings = MapsKt.emptyMap();
        // The other six flows start at null until their setter first runs.
        this.companyName = StateFlowKt.MutableStateFlow(null);
        this.position = StateFlowKt.MutableStateFlow(null);
        this.interaction = StateFlowKt.MutableStateFlow(null);
        this.comment = StateFlowKt.MutableStateFlow(null);
        this.advantages = StateFlowKt.MutableStateFlow(null);
        this.disadvantages = StateFlowKt.MutableStateFlow(null);
        this.resumeRatings = StateFlowKt.MutableStateFlow(emptyRatings);
    }

    @Override
    public final MutableStateFlow getCommentFlow() {
        // Returns the disadvantages flow, which setFeedbackText writes.
        return this.disadvantages;
    }

    @Override
    public final MutableStateFlow getCompanyFlow() {
        // Returns the comment flow, which setComment writes.
        return this.comment;
    }

    @Override
    public final MutableStateFlow getInteractionFlow() {
        return this.interaction;
    }

    @Override
    public final MutableStateFlow getPosition() {
        return this.position;
    }

    @Override
    public final MutableStateFlow getRatingsFlow() {
        return this.resumeRatings;
    }

    @Override
    public final MutableStateFlow getReasonsFlow() {
        // Returns the advantages flow, which setContactEmail writes.
        return this.advantages;
    }

    @Override
    public final MutableStateFlow getValidFlow() {
        // Returns the companyName flow, which setCompany writes with a CompanyIdName.
        return this.companyName;
    }

    @Override
    public final void setCompany(CompanyIdName company) {
        this.companyName.setValue(company);
    }

    @Override
    public final void setComment(String comment) {
        MutableStateFlow<String> stateFlowImpl = this.comment;
        stateFlowImpl.setValue(comment);
    }

    @Override
    public final void setContactEmail(String email) {
        MutableStateFlow<String> stateFlowImpl = this.advantages;
        stateFlowImpl.setValue(email);
    }

    @Override
    public final void setFeedbackText(String feedbackText) {
        MutableStateFlow<String> stateFlowImpl = this.disadvantages;
        stateFlowImpl.setValue(feedbackText);
    }

    @Override
    public final void setInteraction(CompanyInteraction interaction) {
        MutableStateFlow<CompanyInteraction> stateFlowImpl = this.interaction;
        stateFlowImpl.setValue(interaction);
    }

    @Override
    public final void setPosition(FeedbackPosition position) {
        this.position.setValue(position);
    }

    @Override
    public final void setRatings(Map<Integer, Integer> map) {
        MutableStateFlow<Map<Integer, Integer>> stateFlowImpl = this.resumeRatings;
        // A state flow skips a value equal to its current one, so setting an equal map emits
        // nothing to collectors.
        stateFlowImpl.setValue(map);
    }
}
