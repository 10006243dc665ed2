/*
 * Pairs sendMessage with an Observable of Message values, so parts of the app can publish and
 * listen.
 */
package ru.melrivel.app2.shared.repository.message;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface MessageRepository {
    void sendMessage(@NotNull Message message);

    @NotNull
    Observable<Message> getMessage();
}
