/*
 * Data access for company feedback: a paging source for the feedback list, the detailed rating as
 * an RxJava Single, and whether a new feedback may be created.
 */
package ru.melrivel.app2.features.company.domain.repository;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.company.data.datasource.ZalneViaPagingSource;
import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating;

public interface ZalneViaRepository {
    @NotNull
    ZalneViaPagingSource getCompanyFeedbacks(int companyId);

    @NotNull
    Single<CompanyDetailRating> getCompanyRating(int companyId);

    /**
     * This is a Kotlin suspend function seen from Java. The result goes through the continuation,
     * and the returned Object is either the Boolean or the coroutine suspension marker.
     */
    @Nullable
    Object getCanCreateZalneVia(int companyId, @NotNull Continuation<? super Boolean> continuation);
}
