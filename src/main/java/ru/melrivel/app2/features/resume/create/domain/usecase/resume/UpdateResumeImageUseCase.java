/*
 * Sets the image of a resume by hash. invoke sends the resume id and the hash in an edit-image
 * request. The result is chained to UpdateResumeImageUseCase$invoke$1, which is built with this
 * use case and reaches its ResumeStorage, through ConsumerWrapper. The chain is wrapped in
 * MotivationSingle.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImage;
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditImageRequest;

import operators.AutoresponseRequest;

import wrappers.MotivationSingle;

import app.functional.ConsumerWrapper;

import storage.ResumeStorage;

import resume.ResumeRepository;

public final class UpdateResumeImageUseCase {

	public final ResumeRepository api;
	public final ResumeStorage resumeStorage;

	public UpdateResumeImageUseCase(ResumeRepository api, ResumeStorage resumeStorage) {
		this.api = api;
		this.resumeStorage = resumeStorage;
	}

	/**
	 * The hash is placed into the request without any check, so a null or empty hash is sent
	 * unchanged.
	 */
	public final MotivationSingle invoke(int resumeId, String imageHash) {
		final ApiV4EditImageRequest request = new ApiV4EditImageRequest(
				new ApiV4EditImage(resumeId, imageHash));

		return new MotivationSingle<>(new AutoresponseRequest<>(api.editImage(request),
				new ConsumerWrapper(new UpdateResumeImageUseCase$invoke$1(this), 6)));
	}
}
