/*
 * Interface pairing sendMessage, which takes a NavigationMessage, with an RxJava Observable of
 * that same type.
 */
package ru.melrivel.app2.shared.core.bottommenu;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface BottomViewBus {
    @NotNull
    Observable<NavigationMessage> observeMessages();

    void sendMessage(@NotNull NavigationMessage message);
}
