package app.events.view;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Common view model outputs: one-shot events, loading and error state, and retry.
 */
public interface ViewModelEvents {
    SingleLiveEvent events();

    SingleLiveEvent navigationEvents();

    C_2 loadingState();

    C_2 errorState();

    void showMessage(String message);

    void retry();
}
