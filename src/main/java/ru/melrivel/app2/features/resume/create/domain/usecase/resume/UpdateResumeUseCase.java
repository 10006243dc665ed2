/*
 * Saves a whole edited Resume to the server. ResultObject.toApiEditResume converts the model into
 * a partial-edit request, which is sent with editParts(request, true). The result is chained to
 * UpdateResumeUseCase$invoke$1, which holds this use case. The chain is wrapped in
 * MotivationSingle.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsRequest;

import converters.ResultObject;

import operators.AutoresponseRequest;

import rx.consumer.ConsumerAdapter;

import wrappers.MotivationSingle;

import storage.ResumeStorage;

import resume.ResumeRepository;

public final class UpdateResumeUseCase {

	public final ResumeRepository api;
	public final ResumeStorage resumeStorage;

	public UpdateResumeUseCase(ResumeRepository api, ResumeStorage resumeStorage) {
		this.api = api;
		this.resumeStorage = resumeStorage;
	}

	/**
	 * resumeId may be null; it is handed unchanged to the converter together with the Resume.
	 */
	public final MotivationSingle invoke(Resume resume, Integer resumeId) {
		final ApiV4EditPartsRequest request = new ApiV4EditPartsRequest(
				ResultObject.toApiEditResume(resume, resumeId, 6));

		return new MotivationSingle<>(new AutoresponseRequest<>(api.editParts(request, true),
				new ConsumerAdapter(new UpdateResumeUseCase$invoke$1(this), 6)));
	}
}
