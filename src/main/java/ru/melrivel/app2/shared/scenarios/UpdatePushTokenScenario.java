package ru.melrivel.app2.shared.scenarios;

import io.reactivex.Single;

import functions.ObservableMapperAdapter;

import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;

import push.PushTokenMapper;

import pushtoken.FirebaseTokenRepository;

public final class UpdatePushTokenScenario {
    public final FirebaseTokenRepository tokenRepository;
    public final PushTokenMapper pushTokenMapper;

    public UpdatePushTokenScenario(FirebaseTokenRepository tokenRepository, PushTokenMapper pushTokenMapper) {
        this.tokenRepository = tokenRepository;
        this.pushTokenMapper = pushTokenMapper;
    }

    public final Wb.k_2 invoke() {
        // Each token fans out to an observable update; the stream is then turned into a Single by
        // its f() call.
        Single tokenUpdate = new MaybeFlatMapObservable(this.tokenRepository.tokenSource.getToken(), new ObservableMapperAdapter(new UpdatePushTokenScenario$invoke$1(this), 22)).f();
        // The outcome is dropped; callers only learn whether the update finished or failed.
        return new Wb.k_2(new Wb.g_2(tokenUpdate));
    }
}
