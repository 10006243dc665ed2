/*
 * Describes a navigable screen presenter that exposes error, loading and title as raw
 * MutableLiveData and events as a SingleLiveEvent, plus refresh, retry, message and cancel
 * actions.
 */
package presenter;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import navigation.Navigable;

public interface ScreenPresenter extends Navigable {
    MutableLiveData getError();

    SingleLiveEvent getEvents();

    MutableLiveData getLoading();

    MutableLiveData getTitle();

    void refresh();

    void retry();

    void showMessage(String message);

    void cancel();
}
