/*
 * Contract exposing event, navigation, loading and error streams as LiveData, plus calls to show a
 * message and to retry.
 */
package app.events.view;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ViewModelEvents {
    SingleLiveEvent events();

    SingleLiveEvent navigationEvents();

    MutableLiveData loadingState();

    MutableLiveData errorState();

    void showMessage(String message);

    void retry();
}
