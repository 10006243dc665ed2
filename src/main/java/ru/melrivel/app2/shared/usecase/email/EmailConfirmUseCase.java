package ru.melrivel.app2.shared.usecase.email;

import coroutines.CoroutineSingleBuilder;
import app.data.source.SuspendDataSource;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class EmailConfirmUseCase {

	public final SuspendDataSource api;

	public EmailConfirmUseCase(SuspendDataSource api) {
		this.api = api;
	}

	public final CompletableCreate invoke(String code) {
		// The confirmation runs as a coroutine wrapped in a Completable, so nothing is sent until
		// that Completable is subscribed.
		return CoroutineSingleBuilder.build(new EmailConfirmUseCase$invoke$1(this, code, null));
	}
}
