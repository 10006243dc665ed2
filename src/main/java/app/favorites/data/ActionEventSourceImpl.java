package app.favorites.data;

import androidx.lifecycle.C_2;
import androidx.lifecycle.z_2;

import vacancy.Defaults;

public final class ActionEventSourceImpl implements ActionEventSource {
    public final C_2<Defaults> events = new C_2<>();

    @Override // app.favorites.data.ActionEventSource
    public C_2 getEvents() {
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
