/*
 * Unpublishes a resume by sending a partial edit that carries only the resume id and a false flag.
 * editParts is called with false. Its result is chained to UnpublishResumeUseCase$invoke$1 through
 * FunctionConsumer. That callback holds this use case and so can reach the ResumeStorage. The
 * chain is wrapped in MotivationSingle.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest;

import operators.AutoresponseRequest;

import wrappers.MotivationSingle;

import app.resume.FunctionConsumer;

import storage.ResumeStorage;

import resume.ResumeRepository;

public final class UnpublishResumeUseCase {

	public final ResumeRepository api;
	public final ResumeStorage resumeStorage;

	public UnpublishResumeUseCase(ResumeRepository api, ResumeStorage resumeStorage) {
		this.api = api;
		this.resumeStorage = resumeStorage;
	}

	public final MotivationSingle invoke(int resumeId) {
		// Only the id and the publish flag (cleared) are sent; the masks mark every other field as default
		final ApiV4EditPartsRequest request = new ApiV4EditPartsRequest(
				new ApiV4Resume(
						Integer.valueOf(resumeId), null, null, null, null, null, null, null, null, null,
						false, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, -1026, 524287, null
				)
		);

		// The second editParts argument is false here, while UpdateResumeUseCase passes true to
		// the same method; that is the only difference in how the two call it.
		return new MotivationSingle<>(new AutoresponseRequest<>(api.editParts(request, false),
				new FunctionConsumer(new UnpublishResumeUseCase$invoke$1(this), 9)));
	}
}
