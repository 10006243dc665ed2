package ru.melrivel.app2.features.auth.presentation.login.sberfirst;

import adapters.CompletableFunctionAdapter;
import adapters.FunctionAdapter;

import androidx.lifecycle.MutableLiveData;

import rx.adapters.CallbackFunctionAdapter;

import app.rx.disposable.DisposableHolder;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.rxkotlin.SubscribersKt;

import login.SberFirstLoginViewModel;

import deeplink.DeepLinkNavigator;

import params.ParamFactory;

import app.holders2.CacheController;

import callbacks3.AuthRouter;

import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode;
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase;
import ru.melrivel.app2.shared.auth.domain.usecase.AuthSocialUseCase;
import ru.melrivel.app2.shared.auth.presentation.BaseAuthViewModelImpl;
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario;

import ioschedulers.BackgroundSchedulers;

import app.input.DisposableUtils;

import dalbenex.AuthUseCase;
import dalbenex.SessionStatus;

import app.auth.social2.SocialLoginMapper;

import schedulers.AppSchedulers;
import uischedulers.MainThreadScheduler;

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;
import unnamed.SocialLoginTypesKt;

/**
 * Login screen reached with a Sber ID session. When an auth code is handed in, it signs in
 * straight away; otherwise it waits for the user to start a login.
 */
public final class SberFirstLoginFragmentViewModelImpl extends BaseAuthViewModelImpl implements SberFirstLoginViewModel {
    public final ProcessAuthDataScenario authScenario;
    public final DeepLinkNavigator deepLinkNavigator;
    public final AuthSocialUseCase loginUseCase;
    public final AuthRouter loginRouter;
    public final CacheController progressState;
    public final SessionStatus sessionStatus;
    public final AuthUseCase dalbeNexRepository;
    public final MutableLiveData<String> sberClientIdLiveData;
    public final String sessionId;
    public final String authToken;

    /**
     * The first string is kept as sessionId and the third as authToken, which also goes to the
     * base class. onLoginClick passes them on in the order token, then session.
     */
    public SberFirstLoginFragmentViewModelImpl(String str, DataDalbeNexCode dataDalbeNexCode, String str2, AuthUseCase authUseCase, AuthSocialUseCase authSocialUseCase, ProcessAuthDataScenario processAuthDataScenario, DeepLinkNavigator deepLinkNavigator2, GetSberClientIdUseCase getSberClientIdUseCase, AuthRouter authRouter, CacheController cacheController, SessionStatus sessionStatus2) {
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
            String code = dataDalbeNexCode.code;
            if (code != null) {
                // Loading is switched on before the chain starts. Clearing it is left to the
                // completion and error callbacks below.
                getIsLoading().setValue(true);
                DisposableHolder disposables = getDisposables();
                // The redirect URI must match the one opened in onSocialLoginLinkClick, or the
                // code exchange will not line up with the request that produced it.
                SingleMap sberProfile = authUseCase.authorize(code, "rabotaru://sberbank.auth.v2");
                // maps the Sber profile into social auth data
                SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$1 toAuthSocial = new SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$1(1,
                        SocialLoginMapper.INSTANCE, SocialLoginMapper.class, "invoke",
                        "invoke(Lru/melrivel/app2/components/models/social/DataSberbankProfile;)Lru/melrivel/app2/shared/auth/domain/entity/DataAuthSocial;",
                        0);
                // Converts the Sber profile into social auth data. The login step can then treat
                // it like any other social provider.
                SingleMap authSocial = new SingleMap<>(sberProfile, new FunctionAdapter(toAuthSocial, 22));
                SingleFlatMap login = new SingleFlatMap<>(authSocial,
                        new CallbackFunctionAdapter(new SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$2(this), 23));
                // The whole chain (code exchange, profile mapping, social login, auth processing)
                // runs on the io scheduler. A failure at any step skips the rest and goes to the
                // error callback.
                Completable processAuth = new SingleFlatMapCompletable<>(login,
                        new CompletableFunctionAdapter(new SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$3(this), 19))
                        .subscribeOn(BackgroundSchedulers.io);
                MainThreadScheduler mainThread = AppSchedulers.mainThread();
                // Results are observed on the main thread so the callbacks can update LiveData
                // directly. The subscription is added to the view model's disposables, so it is
                // disposed with them.
                DisposableUtils.addTo(disposables,
                        SubscribersKt.subscribeBy(new CompletableObserveOn(processAuth, mainThread),
                        new SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$4(this),
                        new SberFirstLoginFragmentViewModelImpl$authorizeBySberCode$5(this)));
            }
        }
    }

    @Override
    public final MutableLiveData<String> getSberClientIdLiveData() {
        return this.sberClientIdLiveData;
    }

    @Override
    public final void onSocialLoginLinkClick() {
        getAnalyticsTracker().track("SberFirstLoginFragment", "SOCIAL-LOGIN_CLICK_LINK",
                kotlin.collections.f_2.K(ParamFactory.param("social_service", SocialLoginTypesKt.toProviderName(SocialLoginType.SBERBID)), analyticsParams));
        // Starts the Sber ID flow with the same redirect URI used for the code exchange in the
        // constructor.
        this.deepLinkNavigator.navigate("rabotaru://sberbank.auth.v2", null);
    }

    @Override
    public final void onLoginClick() {
        this.loginRouter.openLogin(this.authToken, this.sessionId);
    }

    @Override
    public final void onBackClick() {
        // Back does nothing while the session is active, so an in-flight Sber session cannot be
        // left half-finished. Otherwise progress is reset and the screen closes.
        if (!this.sessionStatus.isActive()) {
            this.progressState.reset(false);
            this.loginRouter.navigateBack();
        }
    }
}
