package ru.melrivel.app2.shared.usecase.profile;

import reactive.SingleResponse;
import app.resume.ResultMapper;
import user.UserRepository;

public final class GetUserIdUseCase {

	public final UserRepository api;

	public GetUserIdUseCase(UserRepository api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke() {

		// The repository call result is mapped by a fixed mapper; nothing runs until subscription.
		SingleResponse response = api.getUserId();
		GetUserIdUseCase$invoke$1 mapper = GetUserIdUseCase$invoke$1.INSTANCE;
		ResultMapper resultMapper = new ResultMapper(mapper, 14);
		return new io.reactivex.internal.operators.single.a_2<>(response, resultMapper);

	}
}
