/*
 * Loads only the certificates section of one resume. The list request names a single resume id and
 * a single field, and the repository Single is wrapped with GetResumeDiplomasUseCase$invoke$1
 * through ResultMapper.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest;

import app.services.ServiceHelpers;

import app.resume.ResultMapper;

import resume.ResumeRepository;

public final class GetResumeDiplomasUseCase {

	public final ResumeRepository api;

	public GetResumeDiplomasUseCase(ResumeRepository api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(int resumeId) {
		// The id and the field name each go into a one-element list, so at most one resume is
		// asked for.
		final ApiV4ResumeListRequest request = new ApiV4ResumeListRequest(
				ServiceHelpers.singletonListOf(Integer.valueOf(resumeId)),
				ServiceHelpers.singletonListOf("certificates"),
				null,
				4,
				null
		);

		return new io.reactivex.internal.operators.single.a_2<>(api.getResumeList(request),
				new ResultMapper(GetResumeDiplomasUseCase$invoke$1.INSTANCE, 26));
	}
}
