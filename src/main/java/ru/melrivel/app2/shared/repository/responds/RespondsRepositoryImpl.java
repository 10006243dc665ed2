/*
 * Runs three different queries through the same RespondsNetworkDataSource.getResponses call. Each
 * builds its own ApiV4ResponsesRequest and maps the reply with its own function. Only the
 * arguments differ: getRespond and getResponsesCount pass 1 and 0 first, while
 * getVacanciesIdsWithResponse passes 2000 and 0 and asks for the field vacancy.id.
 */
package ru.melrivel.app2.shared.repository.responds;

import adapters.ConsumerAdapter;
import adapters.FunctionAdapter;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import kotlin.collections.EmptyList;

import responses.RespondsRepository;

import ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest;

import rx.adapters.CallbackFunctionAdapter;

import app.services.ServiceHelpers;

import singles.SingleResult;

import utils.ListUtils;

public final class RespondsRepositoryImpl implements RespondsRepository {
    public final RespondsNetworkDataSource apiService;

    public RespondsRepositoryImpl(RespondsNetworkDataSource respondsNetworkDataSource) {
        this.apiService = respondsNetworkDataSource;
    }

    /**
     * The id goes in the fourth argument here, with an empty list in the third;
     * getVacanciesIdsWithResponse uses the opposite slots.
     */
    @Override
    public final SingleMap getRespond(int i) {
        // The trailing mask marks the arguments that take their defaults
        ApiV4ResponsesRequest request = new ApiV4ResponsesRequest(Integer.valueOf(1), 0, EmptyList.INSTANCE,
                ServiceHelpers.singletonListOf(Integer.valueOf(i)), null, null, null, 112, null);
        SingleResult response = this.apiService.getResponses(request);
        return new SingleMap<>(response, new ConsumerAdapter(RespondsRepositoryImpl$getRespond$1.f, 15));
    }

    @Override
    public final SingleMap getVacanciesIdsWithResponse(int i) {
        ApiV4ResponsesRequest request = new ApiV4ResponsesRequest(Integer.valueOf(2000), 0, ServiceHelpers.singletonListOf(Integer.valueOf(i)),
                EmptyList.INSTANCE, ServiceHelpers.singletonListOf("vacancy.id"), null, null, 96, null);
        SingleResult response = this.apiService.getResponses(request);
        return new SingleMap<>(response, new FunctionAdapter(RespondsRepositoryImpl$getVacanciesIdsWithResponse$1.f, 18));
    }

    @Override
    public final SingleMap getResponsesCount(Integer num, ApiV4ResponsesRequest.Status status) {
        // A negative id means no filter by id
        List list = ListUtils.listOfNotNull(num.intValue() < 0 ? null : num);
        // num must not be null, since intValue is called on it. For example, -1 gives
        // listOfNotNull(null), an empty list, while 5 gives [5], which goes in the third argument.
        ApiV4ResponsesRequest request = new ApiV4ResponsesRequest(Integer.valueOf(1), 0, list, null, null, status,
                Boolean.TRUE, 24, null);
        SingleResult response = this.apiService.getResponses(request);
        // The reply is mapped by RespondsRepositoryImpl$getResponsesCount$2.f; status and
        // Boolean.TRUE are passed as given, with no null check on status.
        return new SingleMap<>(response, new CallbackFunctionAdapter(RespondsRepositoryImpl$getResponsesCount$2.f, 19));
    }
}
