/*
 * Creates a response from a v4 create request. The Completable carries no result, only completion
 * or an error.
 */
package ru.melrivel.app2.shared.repository.response;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.resume.response.create.ApiV4ResponseCreateRequest;

/**
 * Репозиторий по циклу отклика
 */
public interface ResponseResumeRepository {

    @NotNull
    Completable createResponse(@NotNull ApiV4ResponseCreateRequest request);
}
