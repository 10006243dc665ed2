package subscription;

import androidx.lifecycle.s_2;
import androidx.lifecycle.LiveData;
import androidx.paging.D_2;

import navigation.Navigable;

import ru.melrivel.app2.components.models.subscription.DataSubscription;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import wc.q_2;

/**
 * Screen contract for the subscriptions list. It exposes a paged subscriptions state plus one-shot
 * event streams for navigation, messages and subscription actions.
 */
public interface SubscriptionsViewModel extends Navigable, s_2 {

    void onSubscriptionEdit(DataSubscription subscription);

    void onSubscriptionShare(DataSubscription subscription);

    SingleLiveEvent getSubscriptionEvents();

    void onSubscriptionsRefresh();

    void onSubscriptionDelete(DataSubscription subscription);

    void onSubscriptionOpen(DataSubscription subscription);

    /**
     * A SingleLiveEvent delivers each emission once, so a navigation event is not replayed after a
     * configuration change.
     */
    SingleLiveEvent<q_2> getNavigationEvents();

    void onSubscriptionToggle(DataSubscription subscription);

    SingleLiveEvent getMessageEvents();

    void onSubscriptionSelect(DataSubscription subscription);

    void onBackPressed();

    LiveData<D_2<DataSubscription>> getSubscriptionsState();

    /**
     * Sets the active flag explicitly, unlike the toggle method, which passes no target state.
     */
    void setSubscriptionActive(DataSubscription subscription, boolean active);
}
