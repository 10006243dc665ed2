/*
 * Fetches the contact phones for one vacancy id by sending a service phones request and mapping
 * the API response with the invoke mapper before returning it.
 */
package ru.melrivel.app2.shared.usecase.vacancy;

import app.api3.ApiV4Service;
import mapping.HintMapFunction;
import reactive.SingleResponse;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest;

public final class GetVacancyPhonesUseCase {

	public final ApiV4Service api;

	public GetVacancyPhonesUseCase(ApiV4Service api) {
		this.api = api;
	}

	public final io.reactivex.internal.operators.single.a_2 invoke(int idVacancy) {

		ApiV4ServicePhonesRequest request = new ApiV4ServicePhonesRequest(idVacancy);
		SingleResponse response = api.getServicePhones(request);
		GetVacancyPhonesUseCase$invoke$1 mapper = GetVacancyPhonesUseCase$invoke$1.INSTANCE;
		// The mapper is applied only when the request succeeds; an error skips it and reaches the
		// subscriber.
		HintMapFunction mapFunction = new HintMapFunction(mapper, 0);
		return new io.reactivex.internal.operators.single.a_2<>(response, mapFunction);

	}
}
