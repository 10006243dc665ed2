/*
 * Navigable view contract that toggles progress and exposes a MutableLiveData as lifecycleOwner.
 */
package app.mvp.contract;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

public interface LifecycleContract extends Navigable {
    void hideProgress();

    MutableLiveData lifecycleOwner();

    void showProgress();
}
