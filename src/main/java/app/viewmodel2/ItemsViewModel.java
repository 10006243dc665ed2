package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Screen state, one-shot messages and paged data, plus lifecycle hooks the screen calls in order.
 */
public interface ItemsViewModel {
    MutableLiveData getLiveState();

    /**
     * Both flags are passed on every call, so a single change must still supply the other flag.
     */
    void updateVisibility(boolean isVisible, boolean isPrimary);

    SingleLiveEvent getMessages();

    LiveData getData();

    void refresh();

    void onClear();

    void onStart();
}
