/*
 * Declares a suspend operation that submits a DataFeedback and returns nothing; from Java the
 * Object result is Unit or the coroutine suspension marker.
 */
package ru.melrivel.app2.features.company.feedback.domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.company.feedback.domain.entity.DataFeedback;

public interface ZalneViaRepository {
    @Nullable
    Object createFeedback(@NotNull DataFeedback feedback, @NotNull Continuation<? super Unit> continuation);
}
