package ru.melrivel.app2.features.resume.create.domain.usecase;

import rx.adapters.ResultFunctionAdapter;

import data.UserDataSource;

import user.UserRepository;

import operators.SingleResult;

import app.mappers.TypeSwitchedHandler;

public final class GetInitialResumeDataUseCase {

	public final UserRepository repository;

	public GetInitialResumeDataUseCase(UserRepository repository) {
		this.repository = repository;
	}

	/**
	 * Nothing is fetched until the returned single is subscribed; the user data source is only
	 * wrapped and mapped here.
	 */
	public final SingleResult invoke() {
		final UserDataSource userData = repository.getUserData();
		final io.reactivex.internal.operators.single.a_2 mapped = new io.reactivex.internal.operators.single.a_2<>(
				userData, new ResultFunctionAdapter(GetInitialResumeData$invoke$1.INSTANCE, 26));

		// The mapped single is wrapped once more with a handler built from constant 0 before it is
		// handed to the caller.
		return new SingleResult<>(mapped, new TypeSwitchedHandler(0));
	}
}
