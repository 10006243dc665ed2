/*
 * Exposes a one-shot event stream and a loading flag for observers.
 */
package app.events2;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface EventHolder {

    SingleLiveEvent getEvents();

    boolean isLoading();
}
