/*
 * Runs a push-token update as one Completable. The token use case's Single is fanned out into
 * update observables through UpdatePushTokenScenarioInvoke1 bound to this, which has the
 * ApiV3CloudService field at hand.
 */
package ru.melrivel.app2.shared.scenarios;

import io.reactivex.Completable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import ru.melrivel.app2.components.network.service.ApiV3CloudService;

import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase;

public final class UpdatePushTokenScenario {
    public final GetPushTokenUseCase tokenRepository;
    public final ApiV3CloudService pushTokenMapper;

    public UpdatePushTokenScenario(GetPushTokenUseCase tokenRepository, ApiV3CloudService pushTokenMapper) {
        this.tokenRepository = tokenRepository;
        this.pushTokenMapper = pushTokenMapper;
    }

    public final Completable invoke() {
        // Each token fans out to an observable update; the stream is then turned into a Single by
        // toList().
        Single tokenUpdate = this.tokenRepository.invoke().flatMapObservable(pair -> (ObservableSource<Object>) new UpdatePushTokenScenarioInvoke1(this).invoke(pair)).toList();
        // fromSingle drops the collected list, so callers see only completion or the first error.
        return Completable.fromSingle(tokenUpdate);
    }
}
