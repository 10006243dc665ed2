package presenter;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import core.Navigable;

/**
 * Exposes error, loading and title state along with one-shot events for a navigable screen.
 */
public interface ScreenPresenter extends Navigable {
    C_2 getError();

    SingleLiveEvent getEvents();

    C_2 getLoading();

    C_2 getTitle();

    void refresh();

    void retry();

    void showMessage(String message);

    void cancel();
}
