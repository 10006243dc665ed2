/*
 * Declares one rating-flow operation that reports only completion or error.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface LaunchRatingFlowUseCase {
    @NotNull
    Completable invoke();
}
