/*
 * Extends RegionSuggestViewModel with one-shot error and success events and a retry action.
 */
package app.region.search2;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface CitySuggestViewModel extends RegionSuggestViewModel {
    SingleLiveEvent errorEvent();

    void retry();

    SingleLiveEvent successEvent();
}
