package app.auth.social;

import androidx.lifecycle.C_2;

import navigable.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import unnamed.SocialLoginType;

/**
 * Contract for the social login screen, exposing loading, social login, error and navigation state
 * for observers.
 */
public interface LoginView extends Navigable {
    C_2 getLoadingState();

    SingleLiveEvent getErrorEvent();

    C_2 getSocialLoginState();

    void hideProgress();

    void onBackClick();

    void openSocialLogin(SocialLoginType socialLoginType);

    void openUrl(String url);

    void showLoginError();

    void showProgress();

    SingleLiveEvent getNavigationEvent();
}
