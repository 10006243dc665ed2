package ru.melrivel.app2.features.auth.presentation.login.sberfirst;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import sberfirst.SberFirstLoginViewModel;

import app.holders2.CacheController;

import features.FeatureFlags;

import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode;
import ru.melrivel.app2.features.auth.domain.mapper.social.ZaltaFenResultMapper;
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario;
import ru.melrivel.app2.features.auth.domain.usecase.AuthSocialUseCase;
import ru.melrivel.app2.features.auth.domain.usecase.RequestForDalbeNexCodeUseCase;
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator;
import ru.melrivel.app2.features.auth.utils.ZaltaFenAuthHelper;
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase;
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl;
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase;

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;
import unnamed.SocialLoginTypesKt;

/**
 * Login screen reached with a Sber ID session. When an auth code is handed in, it signs in
 * straight away; otherwise it waits for the user to start a login.
 */
public final class SberFirstLoginFragmentViewModelImpl extends BaseAuthViewModelImpl implements SberFirstLoginViewModel {
    public final ProcessAuthDataScenario authScenario;
    public final RequestForDalbeNexCodeUseCase deepLinkNavigator;
    public final AuthSocialUseCase loginUseCase;
    public final AuthorizationCoordinator loginRouter;
    public final CacheController progressState;
    public final FeatureFlags sessionStatus;
    public final AuthUseCase dalbeNexRepository;
    public final MutableLiveData<String> sberClientIdLiveData;
    public final String sessionId;
    public final String authToken;

    /**
     * The first string is kept as sessionId and the third as authToken, which also goes to the
     * base class. onLoginClick passes them on in the order token, then session.
     */
    public SberFirstLoginFragmentViewModelImpl(String str, DataDalbeNexCode dataDalbeNexCode, String str2, AuthUseCase authUseCase, AuthSocialUseCase authSocialUseCase, ProcessAuthDataScenario processAuthDataScenario, RequestForDalbeNexCodeUseCase deepLinkNavigator2, GetSberClientIdUseCase getSberClientIdUseCase, AuthorizationCoordinator authRouter, CacheController cacheController, FeatureFlags sessionStatus2) {
        super(str2);
        this.sessionId = str;
        this.authToken = str2;
        this.dalbeNexRepository = authUseCase;
        this.loginUseCase = authSocialUseCase;
        this.authScenario = processAuthDataScenario;
        this.deepLinkNavigator = deepLinkNavigator2;
        this.loginRouter = authRouter;
        this.progressState = cacheController;
        this.sessionStatus = sessionStatus2;
        this.sberClientIdLiveData = new MutableLiveData<>(getSberClientIdUseCase.invoke());
        // With no code, or with a code object whose code is null, the constructor only sets up the
        // client id and nothing is loaded.
        if (dataDalbeNexCode != null) {
            String code = dataDalbeNexCode.getCode();
            if (code != null) {
                // Loading is switched on before the chain starts. Clearing it is left to the
                // completion and error callbacks below.
                isLoading().setValue(true);
                // The redirect URI must match the one opened in onSocialLoginLinkClick, or the
                // code exchange will not line up with the request that produced it. The Sber
                // profile is then turned into social auth data, so the login step treats it like
                // any other social provider. The whole chain (code exchange, profile mapping,
                // social login, auth processing) runs on the io scheduler; a failure at any step
                // skips the rest and goes to the error callback. Results are observed on the main
                // thread so the callbacks can update LiveData directly; the subscription is
                // disposed with the view model's disposables.
                getDisposables().add(SubscribersKt.subscribeBy(
                        authUseCase.loadSberbankProfile(code, "rabotaru://sberbank.auth.v2", ZaltaFenAuthHelper.SBERBANK_NONCE_VALUE)
                                .map(ZaltaFenResultMapper.INSTANCE::invoke)
                                .flatMap(new LoginWithSocialAuth(this)::invoke)
                                .flatMapCompletable(new ProcessSocialAuthResponse(this)::invoke)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        new HandleSocialAuthError(this),
                        new NavigateBackAndStopLoading(this)));
            }
        }
    }

    @Override
    public final MutableLiveData<String> getSberClientIdLiveData() {
        return this.sberClientIdLiveData;
    }

    @Override
    public final void onSocialLoginLinkClick() {
        getAnalyticsTracker().logEvent("SberFirstLoginFragment", "SOCIAL-LOGIN_CLICK_LINK",
                MapsKt.plus(MapsKt.mapOf(new Pair<>("social_service", SocialLoginTypesKt.toProviderName(SocialLoginType.SBERBID))), getParams()));
        // Starts the Sber ID flow with the same redirect URI used for the code exchange in the
        // constructor.
        this.deepLinkNavigator.invoke("rabotaru://sberbank.auth.v2", null);
    }

    /** Logs the Sber sign-in's success: a login of a returning user or a new account. */
    public final void trackLoginSuccess(boolean isLogin) {
        getAnalyticsTracker().logEvent("SberFirstLoginFragment", isLogin ? "SOCIAL-LOGIN_SUCCESS_LOGIN-2" : "SOCIAL-LOGIN_SUCCESS_AUTH",
                MapsKt.plus(MapsKt.mapOf(new Pair<>("social_service", SocialLoginTypesKt.toProviderName(SocialLoginType.SBERBID))), getParams()));
    }

    @Override
    public final void onLoginClick() {
        this.loginRouter.openLogin(this.authToken, this.sessionId);
    }

    @Override
    public final void onBackClick() {
        // Back does nothing while the session is active, so an in-flight Sber session cannot be
        // left half-finished. Otherwise progress is reset and the screen closes.
        if (!this.sessionStatus.isEnabled()) {
            this.progressState.reset(false);
            this.loginRouter.popBackStack();
        }
    }
}
