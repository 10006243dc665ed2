package lifecycle;

import androidx.lifecycle.z_2;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Screen state with loading flag and one-shot error and success events.
 */
public interface ViewModelState extends Navigable {

    z_2<Boolean> isLoading();

    SingleLiveEvent getErrorEvent();

    SingleLiveEvent getSuccessEvent();
}
