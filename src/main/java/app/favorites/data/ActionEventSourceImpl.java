/*
 * Signals one-shot events over LiveData: each sendEvent sets a marker value and then clears it.
 */
package app.favorites.data;

import androidx.lifecycle.MutableLiveData;

import vacancy.Defaults;

public final class ActionEventSourceImpl implements ActionEventSource {
    public final MutableLiveData<Defaults> events = new MutableLiveData<>();

    @Override // app.favorites.data.ActionEventSource
    public MutableLiveData getEvents() {
        return events;
    }

    @Override // app.favorites.data.ActionEventSource
    public void sendEvent() {
        MutableLiveData<Defaults> liveData = this.events;
        // Clearing to null right away keeps later observers from replaying the marker; both
        // setValue calls must run on the main thread.
        liveData.setValue(Defaults.instance);
        liveData.setValue(null);
    }
}
