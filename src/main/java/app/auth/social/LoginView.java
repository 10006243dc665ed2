/*
 * Login screen contract on top of Navigable. It exposes live data for loading, errors, social
 * login state and navigation. It also has commands to show or hide progress, go back, open a
 * social login or a URL, and show a login error.
 */
package app.auth.social;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;

public interface LoginView extends Navigable {
    MutableLiveData getLoadingState();

    SingleLiveEvent getErrorEvent();

    MutableLiveData getSocialLoginState();

    void hideProgress();

    void onBackClick();

    void openSocialLogin(SocialLoginType socialLoginType);

    void openUrl(String url);

    void showLoginError();

    void showProgress();

    SingleLiveEvent getNavigationEvent();
}
