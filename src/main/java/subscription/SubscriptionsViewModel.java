/*
 * Contract for a subscriptions screen's view model. It exposes paged DataSubscription data as
 * LiveData, three SingleLiveEvent streams for subscription, message and navigation events, and
 * handlers for actions on a single subscription and for back presses. As a LifecycleObserver and
 * Navigable it can be attached to a lifecycle and to navigation.
 */
package subscription;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.subscription.DataSubscription;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import kotlin.Unit;

public interface SubscriptionsViewModel extends Navigable, LifecycleObserver {

    void onSubscriptionEdit(DataSubscription subscription);

    void onSubscriptionShare(DataSubscription subscription);

    SingleLiveEvent<DataSubscription> getSubscriptionEvents();

    void onSubscriptionsRefresh();

    void onSubscriptionDelete(DataSubscription subscription);

    void onSubscriptionOpen(DataSubscription subscription);

    /**
     * Navigation events carry Unit, so observers learn only that an event fired; the payload holds
     * no data.
     */
    SingleLiveEvent<Unit> getNavigationEvents();

    void onSubscriptionToggle(DataSubscription subscription);

    SingleLiveEvent<DataSubscription> getMessageEvents();

    void onSubscriptionSelect(DataSubscription subscription);

    void onBackPressed();

    LiveData<PagingData<DataSubscription>> getSubscriptionsState();

    /**
     * Unlike onSubscriptionToggle, this takes the target active flag explicitly from the caller.
     */
    void setSubscriptionActive(DataSubscription subscription, boolean active);
}
