/*
 * Loads only the photo section of one resume. The list request names a single resume id and the
 * single field photo, and the repository Single is wrapped with GetResumePhotoUseCase$invoke$1
 * through PhotoResultMapper.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest;

import app.services.ServiceHelpers;

import mapping.PhotoResultMapper;

import resume.ResumeRepository;

public final class GetResumePhotoUseCase {

	public final ResumeRepository api;

	public GetResumePhotoUseCase(ResumeRepository api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(int resumeId) {
		// The arguments match the diplomas and portfolios requests except for the field name.
		final ApiV4ResumeListRequest request = new ApiV4ResumeListRequest(
				ServiceHelpers.singletonListOf(Integer.valueOf(resumeId)),
				ServiceHelpers.singletonListOf("photo"),
				null,
				4,
				null
		);

		return new io.reactivex.internal.operators.single.a_2<>(api.getResumeList(request),
				new PhotoResultMapper(GetResumePhotoUseCase$invoke$1.INSTANCE, 28));
	}
}
