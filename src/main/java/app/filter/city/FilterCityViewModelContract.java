/*
 * Navigable contract for a city-filter view model: raw-typed live data, single-shot error and
 * message events, and hideProgress and onRefresh commands.
 */
package app.filter.city;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface FilterCityViewModelContract extends Navigable {

    public abstract MutableLiveData getLifecycleOwner();

    public abstract SingleLiveEvent getErrorEvent();

    public abstract SingleLiveEvent getMessageEvent();

    public abstract void hideProgress();

    public abstract void onRefresh();
}
