/*
 * Turns a CompanyFeedback into a v4 create-feedback request and sends it through the injected
 * ZalneViaApi as a Kotlin suspend call. Ratings are mapped one by one and the interaction enum
 * becomes a text code. The remaining feedback fields are passed through unchanged, and the request
 * is wrapped in ApiV4BaseRequest before it goes to createZalneVia.
 */
package feedback.impl;

import app.async.ZalneViaSubmitter;

import app.network.api.ZalneViaApi;

import ru.melrano.mobile.clickstream.utils.CollectionUtils;

import app.mapping.Continuation;

import feedback.model.CompanyFeedback;
import feedback.model.ResumeRating;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateFeedbackRequest;
import ru.melrivel.app2.components.network.apimodel.v4.feedback.ApiV4CreateResumeRating;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction;

import kotlin.Unit;

public final class FeedbackRequestSender implements ZalneViaSubmitter {
    public final ZalneViaApi repository;

    public FeedbackRequestSender(ZalneViaApi zalneViaApi) {
        this.repository = zalneViaApi;
    }

    @Override
    public final Object submit(CompanyFeedback feedback, Continuation<? super Unit> continuation) {
        Iterable ratings = feedback.ratings;
        // The list's capacity comes from collectionSizeOrDefault, with 10 given as the fallback.
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(ratings, 10));
        for (ResumeRating rating : (Iterable<ResumeRating>) ratings) {
            // Each rating keeps only its id and score, in the iteration order of feedback.ratings.
            list.add(new ApiV4CreateResumeRating(rating.id, rating.rating));
        }
        CompanyInteraction interaction = feedback.interaction;
        String interactionCode;
        // CompanyInteraction constants in declaration order map to the API codes
        switch (interaction.ordinal()) {
            case 0:
                interactionCode = "worked";
                break;
            case 1:
                interactionCode = "working";
                break;
            case 2:
                interactionCode = "interviewed";
                break;
            default:
                // A constant past ordinal 2 has no code and throws here, so a new interaction
                // constant needs its own case.
                throw new NoWhenBranchMatchedException();
        }
        Object objCreateZalneVia = this.repository.createZalneVia(new ApiV4BaseRequest(new ApiV4CreateFeedbackRequest(feedback.company, feedback.position, list, interactionCode, feedback.comment, feedback.advantages, feedback.disadvantages, null, null, 384, null)), continuation);
        // This follows the suspend convention. If the call suspended, the marker is passed up so
        // the caller suspends too; otherwise the call's result is dropped and Unit is returned.
        return objCreateZalneVia == CoroutineSingletons.COROUTINE_SUSPENDED ? objCreateZalneVia : Unit.INSTANCE;
    }
}
