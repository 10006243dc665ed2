/*
 * Contract for a captcha screen's view model: it exposes error events, the token and a loading
 * state, and accepts token submission, reload, error and verified callbacks.
 */
package app.captcha.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface CaptchaViewModel extends Navigable {

    SingleLiveEvent getErrorEvents();

    LiveData<String> getToken();

    MutableLiveData getLoadingState();

    void submitToken(String tokenx);

    void reload();

    void onError();

    void onVerified();
}
