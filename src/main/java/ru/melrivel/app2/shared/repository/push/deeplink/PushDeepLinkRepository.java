/*
 * Sets a push deep link, which may be null, and streams it as an Observable of Optional, since
 * RxJava cannot emit null.
 */
package ru.melrivel.app2.shared.repository.push.deeplink;

import io.reactivex.Observable;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushDeepLinkRepository {

    void setDeepLinkString(@Nullable String deeplink);

    @NotNull
    Observable<Optional<String>> getDeepLinkObservable();

}
