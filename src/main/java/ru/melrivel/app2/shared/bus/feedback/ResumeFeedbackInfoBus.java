/*
 * Interface pairing sendInfo, which takes a ResumeFeedbackInfo, with an RxJava Observable of the
 * same type.
 */
package ru.melrivel.app2.shared.bus.feedback;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface ResumeFeedbackInfoBus {
    @NotNull
    Observable<ResumeFeedbackInfo> observeMessages();

    void sendInfo(@NotNull ResumeFeedbackInfo resumeFeedbackInfo);
}
