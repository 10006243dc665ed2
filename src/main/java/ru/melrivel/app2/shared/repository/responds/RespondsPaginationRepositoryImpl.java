/*
 * Builds a fresh RespondsPagingSource on every call, so no paging state is kept in this repository
 * between calls.
 */
package ru.melrivel.app2.shared.repository.responds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import responses.RespondsPaginationRepository;

import ru.melrivel.app2.components.models.response.DataRespond;
import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest;
import ru.melrivel.app2.shared.pagination.data.datasource.RespondsPagingSource;

public final class RespondsPaginationRepositoryImpl implements RespondsPaginationRepository {
    public final RespondsNetworkDataSource respondsRepository;

    public RespondsPaginationRepositoryImpl(RespondsNetworkDataSource respondsNetworkDataSource) {
        this.respondsRepository = respondsNetworkDataSource;
    }

    @Override
    public final RespondsPagingSource getResponses(Integer num, ApiV4ResponsesRequest.Status status,
            Function2<? super List<DataRespond>, ? super Integer, Unit> function2) {
        // The source receives the filter values num and status, a loader holding this repository,
        // and function2, which accepts a list of DataRespond and an Integer.
        return new RespondsPagingSource(num, status, new RespondsPaginationRepositoryImpl$getResponses$1(this), function2);
    }
}
