/*
 * Supplies responds page by page as a Flowable of Paging library PagingData, optionally narrowed
 * by a nullable Integer status.
 */
package ru.melrivel.app2.shared.repository.responds;

import androidx.paging.PagingData;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.response.DataRespond;

public interface RespondsPaginationRepository {

    @NotNull
    Flowable<PagingData<DataRespond>> getResponds(@Nullable Integer status);
}
