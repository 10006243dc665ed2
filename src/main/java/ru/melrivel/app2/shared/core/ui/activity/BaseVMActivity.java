package ru.melrivel.app2.shared.core.ui.activity;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

import androidx.lifecycle.Observer;

import ui.screen.HostActivity;

import kotlin.Lazy;

import app.message.Message;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import messages.AutoresponseMessageSource;
import org.koin.java.KoinJavaComponent;
import ru.melrivel.app2.components.models.message.MessageType;
import ru.melrivel.app2.components.ui.snackbar.SnackbarType;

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
    /**
     * The app's messages (AutoresponseMessageSource: a response's success …) show once, as snackbars in the started
     * activity, where the user is when they come (showMessage).
     */
    private Disposable messages;

    public abstract VM getViewModel();

    @Override
    public final void onStart() {
        super.onStart();
        getViewModel().getNetworkReceiver().getNetworkStateData().observe(this, this.networkObserver$delegate.getValue());
        messages = KoinJavaComponent.<AutoresponseMessageSource>get(AutoresponseMessageSource.class).getMessages()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showMessage);
    }

    /** Shows one of the app's messages as a snackbar of its type (AppActivity places it as it does its own). */
    protected void showMessage(Message message) {
        ActivityExtensionsKtKt.showSnackbar(this, null, null, message.getText(),
                message.getType() == MessageType.SUCCESS ? SnackbarType.SUCCESS : message.getType() == MessageType.FAILURE ? SnackbarType.ERROR : SnackbarType.DEFAULT);
    }

    @Override
    public final void onStop() {
        // Removed before super.onStop so no network update reaches the activity while it stops.
        getViewModel().getNetworkReceiver().getNetworkStateData().removeObserver(this.networkObserver$delegate.getValue());
        if (messages != null) messages.dispose();
        super.onStop();
    }
}
