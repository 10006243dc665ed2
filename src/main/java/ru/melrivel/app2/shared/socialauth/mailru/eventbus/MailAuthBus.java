/*
 * Channel where MailMessage values are sent and observed through an RxJava Observable.
 */
package ru.melrivel.app2.shared.socialauth.mailru.eventbus;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface MailAuthBus {
    @NotNull
    Observable<MailMessage> observeMessages();

    void sendMessage(@NotNull MailMessage mailMessage);
}
