package ru.melrivel.app2.shared.usecase.profile;

import io.reactivex.Single;
import user.UserRepository;

public final class GetUserIdUseCase {

	public final UserRepository api;

	public GetUserIdUseCase(UserRepository api) {
		this.api = api;
	}

	public final Single<Object> invoke() {

		// The repository call result is mapped by a fixed mapper; nothing runs until subscription.
		return api.getUser().map(UserIdSelector.INSTANCE::invoke);

	}

	/**
	 * The user id as an Integer; the Single fails when the user has no id.
	 */
	public final Single<Integer> getUid() {
		return invoke().map(id -> (Integer) id);
	}
}
