/*
 * Declares subscription operations: paged listing through a paging source, creating from a
 * SearchFilter or from a v3 search request, editing, and fetching one subscription by its ID.
 * Every operation except the listing returns an RxJava Single.
 */
package ru.melrivel.app2.shared.usecase.subscription;

import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.components.models.subscription.CreateSubscriptionResponse;
import ru.melrivel.app2.components.models.subscription.DataSubscription;
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3CreateSubscriptionSearchRequest;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CreateSubscriptionResponse;
import ru.melrivel.app2.shared.pagination.data.datasource.VacancySubscriptionsPagingSource;

public interface SubscriptionUseCase {

    @NotNull
    VacancySubscriptionsPagingSource getSubscriptions();

    /**
     * Returns the shared CreateSubscriptionResponse model, unlike createSearchSubscription, which
     * returns the raw v3 response wrapper.
     */
    @NotNull
    Single<CreateSubscriptionResponse> createSubscription(boolean edit, @NotNull SearchFilter filters);

    /**
     * Creates a subscription from the v3 search request (the list screens' filter).
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>> createSearchSubscription(@NotNull ApiV3CreateSubscriptionSearchRequest request);

    /**
     * Takes a whole DataSubscription rather than a filter, and answers with the same response type
     * as createSubscription.
     */
    @NotNull
    Single<CreateSubscriptionResponse> editSubscription(@NotNull DataSubscription subscription);

    /**
     * Takes an int ID and emits an Optional, so callers must handle the case where no subscription
     * comes back.
     */
    @NotNull
    Single<Optional<DataSubscription>> getSubscription(int subscriptionId);

}
