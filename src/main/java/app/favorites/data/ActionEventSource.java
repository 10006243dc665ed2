/*
 * Contract for firing a one-shot action event and exposing the LiveData that carries it.
 */
package app.favorites.data;

import androidx.lifecycle.MutableLiveData;

public interface ActionEventSource {
    void sendEvent();

    MutableLiveData getEvents();
}
