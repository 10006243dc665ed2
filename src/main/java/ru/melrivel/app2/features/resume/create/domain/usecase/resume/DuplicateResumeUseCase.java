/*
 * Copies an existing resume on the server. invoke wraps the resume id in a copy request and passes
 * the repository Single to a_2, together with DuplicateResumeUseCase$invoke$1 adapted by
 * ResultFunctionAdapter.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.publish.ApiV4CopyResumeRequest;

import rx.adapters.ResultFunctionAdapter;

import resume.ResumeRepository;

public final class DuplicateResumeUseCase {

	public final ResumeRepository api;

	public DuplicateResumeUseCase(ResumeRepository api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(int resumeId) {
		final ApiV4CopyResumeRequest request = new ApiV4CopyResumeRequest(resumeId);

		return new io.reactivex.internal.operators.single.a_2<>(api.copyResume(request),
				new ResultFunctionAdapter(DuplicateResumeUseCase$invoke$1.INSTANCE, 29));
	}
}
