package ru.melrivel.app2.shared.core.ui.activity;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

import androidx.lifecycle.Observer;

import ui.screen.HostActivity;

import kotlin.Lazy;

import ru.melrivel.app2.components.extensions.ActivityExtensionsKtKt;
import ru.melrivel.app2.components.models.network.DataNetwork;
import ru.melrivel.app2.shared.core.R;

public abstract class BaseVMActivity<VM extends BaseViewModel> extends HostActivity {

    /**
     * Created lazily once per activity so the same observer instance is added in onStart and
     * removed in onStop.
     */
    public final Lazy<Observer<DataNetwork>> networkObserver$delegate = kotlin.LazyKt.lazy(() -> network -> {
        // A lost connection is reported while the activity observes the network.
        if (this.observeNetwork && !network.isAvailable()) {
            ActivityExtensionsKtKt.showErrorSnackbar(this, getString(R.string.no_internet_connection));
        }
    });
    public boolean observeNetwork = true;

    public abstract VM getViewModel();

    @Override
    public final void onStart() {
        super.onStart();
        getViewModel().getNetworkReceiver().getNetworkStateData().observe(this, this.networkObserver$delegate.getValue());
    }

    @Override
    public final void onStop() {
        // Removed before super.onStop so no network update reaches the activity while it stops.
        getViewModel().getNetworkReceiver().getNetworkStateData().removeObserver(this.networkObserver$delegate.getValue());
        super.onStop();
    }
}
