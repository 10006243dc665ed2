/*
 * View model contract for a paged subscription list: the view observes paging data and a separate
 * subscription stream tied to more clicks, and reports item clicks, more clicks, switch toggles
 * and show-search requests.
 */
package ru.melrivel.app2.features.favorites.presentation.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.subscription.DataSubscription;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface FavoriteSubscriptionsFragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<DataSubscription> getMoreClickData();

    @NotNull
    LiveData<PagingData<DataSubscription>> getPagingData();

    void onItemSubscriptionsClick(@NotNull DataSubscription dataSubscription);

    void onMoreClick(@NotNull DataSubscription dataSubscription);

    void onShowSearchClick();

    /**
     * Receives the new checked state together with the subscription whose switch changed.
     */
    void onSwitchChange(boolean isChecked, @NotNull DataSubscription dataSubscription);
}
