package lifecycle;

import androidx.lifecycle.LiveData;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Screen state with loading flag and one-shot error and success events.
 */
public interface ViewModelState extends Navigable {

    LiveData<Boolean> isLoading();

    SingleLiveEvent getErrorEvent();

    SingleLiveEvent getSuccessEvent();
}
