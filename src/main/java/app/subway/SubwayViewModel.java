package app.subway;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.s_2;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.models.SubwayLine;

import navigation.Navigable;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import wc.q_2;

public interface SubwayViewModel extends Navigable, s_2 {
    void clearSelection();

    SingleLiveEvent getErrorEvent();

    MutableLiveData getSelectedStations();

    LiveData<q_2> getStations();

    void hideProgress();

    /**
     * The flag says whether this one station becomes selected or unselected.
     */
    void setStationSelected(SubwayStation station, boolean selected);

    void showFilter(SubwayLine subwayLine);

    void showProgress();

    void showStations(List<SubwayStation> list);
}
