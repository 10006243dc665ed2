/*
 * Declares a stream of string rating events and a sendEvent trigger that takes no arguments.
 */
package ru.melrivel.app2.shared.ratingui.domain.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface RatingEventRepository {
    @NotNull
    Observable<String> getEvent();

    void sendEvent();
}
