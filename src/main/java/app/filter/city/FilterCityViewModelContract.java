package app.filter.city;

import androidx.lifecycle.C_2;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Both error and message events are single-shot live events rather than held state.
 */
public interface FilterCityViewModelContract extends Navigable {

    public abstract C_2 getLifecycleOwner();

    public abstract SingleLiveEvent getErrorEvent();

    public abstract SingleLiveEvent getMessageEvent();

    public abstract void hideProgress();

    public abstract void onRefresh();
}
