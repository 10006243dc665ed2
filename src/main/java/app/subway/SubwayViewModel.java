/*
 * Contract for a subway-station picker's view model. It exposes stations and the current selection
 * as LiveData and errors as one-shot events. It accepts selection changes and line filters,
 * receives progress and list updates, and is also navigable and a lifecycle observer.
 */
package app.subway;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.models.SubwayLine;

import navigation.Navigable;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import kotlin.Unit;

public interface SubwayViewModel extends Navigable, LifecycleObserver {
    void clearSelection();

    SingleLiveEvent getErrorEvent();

    MutableLiveData getSelectedStations();

    LiveData<Unit> getStations();

    void hideProgress();

    void setStationSelected(SubwayStation station, boolean selected);

    void showFilter(SubwayLine subwayLine);

    void showProgress();

    void showStations(List<SubwayStation> list);
}
