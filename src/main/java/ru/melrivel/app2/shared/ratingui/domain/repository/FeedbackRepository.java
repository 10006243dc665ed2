/*
 * Declares the feedback contract. send takes a map of string pairs and reports completion as a
 * Completable. Observers read the close and send-success signals as Boolean streams, which sit
 * alongside closeFeedback and setSendFeedbackSuccess.
 */
package ru.melrivel.app2.shared.ratingui.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FeedbackRepository {
    void closeFeedback();

    @NotNull
    Completable send(@NotNull Map<String, String> map);

    void setSendFeedbackSuccess(boolean success);

    @NotNull
    Observable<Boolean> getSubscribeOnCloseFeedback();

    @NotNull
    Observable<Boolean> getSubscribeOnSendFeedback();
}
