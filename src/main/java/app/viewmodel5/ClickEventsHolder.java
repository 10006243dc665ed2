/*
 * Contract for a screen model that handles back, retry and refresh actions and exposes both a
 * LiveData state and one-shot events.
 */
package app.viewmodel5;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ClickEventsHolder {

    void onBackPressed();

    LiveData<Unit> getLiveState();

    void onRetry();

    SingleLiveEvent getEvents();

    void refresh();
}
