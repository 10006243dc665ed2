package app.favorites.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

import vacancy.Defaults;

public final class ActionEventSourceImpl implements ActionEventSource {
    public final MutableLiveData<Defaults> events = new MutableLiveData<>();

    @Override // app.favorites.data.ActionEventSource
    public MutableLiveData getEvents() {
        return events;
    }

    @Override // app.favorites.data.ActionEventSource
    public void sendEvent() {
        z_2<Defaults> liveData = this.events;
        // The value is reset to null right after so observers attaching later do not replay the
        // event.
        liveData.m(Defaults.instance);
        liveData.m(null);
    }
}
