/*
 * Adapts session storage and one network call to the SettingsAppRepository interface. The four
 * flag methods follow the Kotlin suspend calling convention: each takes a Continuation and
 * forwards it to one UserSessionRepository call. appKey is returned exactly as passed to the
 * constructor.
 */
package ru.melrivel.app2.shared.repository.settings;

import app.network.api.ApiV4Service;

import appsettings.SettingsAppRepository;

import io.reactivex.internal.operators.single.SingleMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest;
import ru.melrivel.app2.components.network.service.ApiV4CloudServiceKt;

import session2.UserSessionRepository;

public final class SettingsAppRepositoryImpl implements SettingsAppRepository {
    public final ApiV4Service apiService;
    public final String appKey;
    public final UserSessionRepository settingsStorage;

    public SettingsAppRepositoryImpl(ApiV4Service apiV4Service, String str, UserSessionRepository userSessionRepository) {
        this.apiService = apiV4Service;
        this.appKey = str;
        this.settingsStorage = userSessionRepository;
    }

    @Override
    public final Object getFlag(Continuation<? super Boolean> continuation) {
        return this.settingsStorage.isOnboardingCompleted(continuation);
    }

    @Override
    public final Object setFlag(Continuation<? super Unit> continuation) {
        // setFlag runs logout. If logout suspends, the COROUTINE_SUSPENDED marker is passed up so
        // the caller waits to be resumed; otherwise its result is dropped and Unit is returned.
        Object logout = this.settingsStorage.logout(continuation);
        return logout == CoroutineSingletons.COROUTINE_SUSPENDED ? logout : Unit.INSTANCE;
    }

    @Override
    public final Object getOtherFlag(Continuation<? super Boolean> continuation) {
        return this.settingsStorage.hasActiveSubscription(continuation);
    }

    @Override
    public final Object setOtherFlag(Continuation<? super Unit> continuation) {
        // Same pattern as setFlag but for refreshToken, so any value refreshToken produces without
        // suspending is replaced by Unit.
        Object refreshToken = this.settingsStorage.refreshToken(continuation);
        return refreshToken == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshToken : Unit.INSTANCE;
    }

    @Override
    public final String getAppKey() {
        return this.appKey;
    }

    @Override
    public final SingleMap getAppSettings(ApiV4AppSettingsRequest apiV4AppSettingsRequest) {
        // The request goes to requestAsSingle without an envelope, and the reply is mapped with
        // SettingsAppRepositoryImpl$getAppSettings$1.b.
        return ApiV4CloudServiceKt.requestAsSingle(this.apiService, apiV4AppSettingsRequest, SettingsAppRepositoryImpl$getAppSettings$1.b);
    }
}
