package app.favorites.data;

import androidx.lifecycle.C_2;

/**
 * Fire-and-forget event stream with no payload.
 */
public interface ActionEventSource {
    void sendEvent();

    C_2 getEvents();
}
