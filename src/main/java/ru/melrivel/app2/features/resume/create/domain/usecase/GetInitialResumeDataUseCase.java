/*
 * Builds the starting Resume for the create-resume flow by fetching the current user from
 * UserRepository and mapping it through GetInitialResumeDataInvoke1.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase;

import io.reactivex.Single;

import ru.melrivel.app2.components.models.resume.Resume;

import user.UserRepository;

public final class GetInitialResumeDataUseCase {

	public final UserRepository repository;

	public GetInitialResumeDataUseCase(UserRepository repository) {
		this.repository = repository;
	}

	public final Single<Resume> invoke() {
		return repository.getUser().map(GetInitialResumeDataInvoke1.INSTANCE::invoke);
	}
}
