/*
 * Creates a resume on the server from the draft kept in ResumeStorage. invoke reads the stored
 * Resume and turns it into a create request. The repository call is wrapped twice: first with
 * CreateResumeUseCase$invoke$1 through FunctionAdapter, then with CreateResumeUseCase$invoke$2
 * through FunctionForwardConsumerAlt. The second wrapper holds this use case, so it can reach the
 * injected storage, cache and tracker. The other injected fields are used only through that
 * callback.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume;

import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResumeRequest;

import app.index.cache.IndexedStringCache;

import analytics.AnalyticsTracker;

import storage.ResumeStorage;

import operators.AutoresponseRequest;

import app.search7.FunctionAdapter;

import app.presentation.tasks.FunctionForwardConsumerAlt;

import converters.ResultObject;

import resume.ResumeRepository;

public final class CreateResumeUseCase {

	public final ResumeRepository api;
	public final IndexedStringCache helper;
	public final AnalyticsTracker configProvider;
	public final ResumeStorage resumeStorage;

	public CreateResumeUseCase(
			ResumeRepository api,
			IndexedStringCache helper,
			AnalyticsTracker configProvider,
			ResumeStorage resumeStorage
	) {
		this.api = api;
		this.helper = helper;
		this.configProvider = configProvider;
		this.resumeStorage = resumeStorage;
	}

	public final AutoresponseRequest invoke() {
		final Resume resume = resumeStorage.getResume();
		String position = resume.position;
		// A null position is replaced by a fixed placeholder text, so the request always carries
		// one. An empty string is not null and is sent as is.
		if (position == null) position = "Должность не указана";

		final ApiV4CreateResumeRequest request = new ApiV4CreateResumeRequest(
				false,
				ResultObject.toApiCreateResume(resume, position, false, 1));

		// The raw repository Single is mapped by CreateResumeUseCase$invoke$1 before the callback
		// below is attached to the mapped result.
		final io.reactivex.internal.operators.single.a_2 created = new io.reactivex.internal.operators.single.a_2<>(
				api.createResume(request), new FunctionAdapter(CreateResumeUseCase$invoke$1.INSTANCE, 1));

		return new AutoresponseRequest<>(created,
				new FunctionForwardConsumerAlt(new CreateResumeUseCase$invoke$2(this), 6));
	}
}
