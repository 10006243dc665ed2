package ru.melrivel.app2.shared.core.ui.activity;

import viewmodel.Navigable;

import androidx.lifecycle.D_2;

import ui.screen.HostActivity;

import lazy.LazyHolder;

public abstract class BaseVMActivity<VM extends Navigable> extends HostActivity {

    /**
     * Created lazily once per activity so the same observer instance is added in onStart and
     * removed in onStop.
     */
    public final LazyHolder networkObserver$delegate = kotlin.a_2.a(new BaseVMActivity$networkObserver$2(this));
    public boolean observeNetwork = true;

    public abstract VM getViewModel();

    @Override
    public final void onStart() {
        super.onStart();
        getViewModel().getNetworkState().getLiveData().f(this, (D_2) this.networkObserver$delegate.getValue());
    }

    @Override
    public final void onStop() {
        // Removed before super.onStop so no network update reaches the activity while it stops.
        getViewModel().getNetworkState().getLiveData().k((D_2) this.networkObserver$delegate.getValue());
        super.onStop();
    }
}
