package app.secure;

import ce.p_2;
import ce.t_2;

import data.Repository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.f_2;

/**
 * Flow implementation of {@link EventFlowSource}
 */
public final class EventFlowHolder implements EventFlowSource {
    public final Repository repository;
    public final f_2 events;
    public final MutableStateFlow state;

    public final MutableStateFlow errors;
    public final MutableStateFlow errorEvents;

    public EventFlowHolder(Repository repository) {
        this.repository = repository;

        this.events = p_2.b(0, 0, null, 7);
        this.state = t_2.a(null);

        this.errors = t_2.a(null);
        // errorEvents is the same MutableStateFlow instance as errors, so both fields always expose
        // one value.
        this.errorEvents = errors;
    }
}
