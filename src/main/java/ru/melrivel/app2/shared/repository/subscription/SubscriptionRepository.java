/*
 * Manages subscriptions: a lookup by id, creation from a search filter with a pause flag, editing
 * of a whole subscription object, and a paging source over the subscriptions.
 */
package ru.melrivel.app2.shared.repository.subscription;

import io.reactivex.Single;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;
import ru.melrivel.app2.components.models.subscription.CreateSubscriptionResponse;
import ru.melrivel.app2.components.models.subscription.DataSubscription;
import ru.melrivel.app2.shared.pagination.data.datasource.VacancySubscriptionsPagingSource;

public interface SubscriptionRepository {

    /**
     * The Optional lets the Single succeed without a subscription, since RxJava Singles cannot
     * emit null.
     */
    @NotNull
    Single<Optional<DataSubscription>> getSubscription(int id);

    @NotNull
    Single<CreateSubscriptionResponse> createSubscription(
        boolean isPause,
        @NotNull SearchFilter searchFilter
    );

    @NotNull
    Single<CreateSubscriptionResponse> editSubscription(@NotNull DataSubscription subscription);

    @NotNull
    VacancySubscriptionsPagingSource getSubscriptionsPagination();

}
