package app.mvp.contract;

import androidx.lifecycle.C_2;

import app.screen.Navigable;

/**
 * View contract that adds progress display and a lifecycle owner to Navigable.
 */
public interface LifecycleContract extends Navigable {
    void hideProgress();

    C_2 lifecycleOwner();

    void showProgress();
}
