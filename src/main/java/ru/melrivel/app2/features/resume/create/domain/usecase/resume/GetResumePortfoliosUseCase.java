/*
 * Loads only the portfolios section of one resume. The list request names a single resume id and
 * the single field portfolios, and the repository Single is wrapped with
 * GetResumePortfoliosUseCase$invoke$1 through ResponseMapper.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest;

import app.services.ServiceHelpers;

import app.advertising.ResponseMapper;

import resume.ResumeRepository;

public final class GetResumePortfoliosUseCase {

	public final ResumeRepository api;

	public GetResumePortfoliosUseCase(ResumeRepository api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(int resumeId) {
		// The arguments match the diplomas and photo requests except for the field name.
		final ApiV4ResumeListRequest request = new ApiV4ResumeListRequest(
				ServiceHelpers.singletonListOf(Integer.valueOf(resumeId)),
				ServiceHelpers.singletonListOf("portfolios"),
				null,
				4,
				null
		);

		return new io.reactivex.internal.operators.single.a_2<>(api.getResumeList(request),
				new ResponseMapper(GetResumePortfoliosUseCase$invoke$1.INSTANCE, 24));
	}
}
