/*
 * Reads vacancy data from the v4 service. getVacancy is the base call: it requests one vacancy
 * with a caller-chosen field list and maps the response. getVacancyResponse reuses it with only
 * the response field, while getVelveRex requests related vacancies with the fixed DEFAULT_FIELDS
 * list.
 */
package ru.melrivel.app2.shared.usecase.vacancy;

import adapters.FunctionAdapter;
import app.api3.ApiV4Service;
import rx.adapters.CallbackFunctionAdapter;
import lists.ListUtils;
import mapping.MapperWrapper;
import mapping.VacancyUseCase;
import reactive.SingleResponse;
import app.services.ServiceHelpers;

import java.util.List;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest;

public final class VacancyUseCaseImpl implements VacancyUseCase {

	/**
	 * Fields requested for each vacancy by getVelveRex; changing this list changes what the server
	 * is asked to include.
	 */
	public static final List<String> DEFAULT_FIELDS = ListUtils.asList(new String[]{"id", "title", "salary", "short_description", "is_promoted", "is_favourite",
			"places", "places_summary", "company", "penalty", "response", "contact_person", "tags", "status", "is_allow_express_resume"});

	public final ApiV4Service api;

	public VacancyUseCaseImpl(ApiV4Service api) {
		this.api = api;
	}

	@Override
	public final io.reactivex.internal.operators.single.a_2 getVacancyResponse(int idVacancy) {
		// Reuses getVacancy with a one-element field list, so only the response field is requested
		// for this vacancy.
		io.reactivex.internal.operators.single.a_2 vacancy = getVacancy(idVacancy, ServiceHelpers.singletonListOf("response"));
		VacancyUseCaseImpl$getVacancyResponse$1 mapper = VacancyUseCaseImpl$getVacancyResponse$1.INSTANCE;
		CallbackFunctionAdapter callbackAdapter = new CallbackFunctionAdapter(mapper, 1);
		return new io.reactivex.internal.operators.single.a_2<>(vacancy, callbackAdapter);
	}

	/**
	 * originVacancyId is unboxed to test for zero, so it must not be null; a null throws
	 * NullPointerException before any request is built.
	 */
	@Override
	public final io.reactivex.internal.operators.single.a_2 getVelveRex(int idVacancy, Integer originVacancyId) {

		// An origin id of 0 means no origin vacancy
		ApiV4SimilarVacancyRequest request = new ApiV4SimilarVacancyRequest(
				DEFAULT_FIELDS,
				Integer.valueOf(idVacancy),
				originVacancyId.intValue() == 0 ? null : originVacancyId,
				0,
				10);
		SingleResponse response = api.getVelveRex(request);
		VacancyUseCaseImpl$getVelveRex$1 mapper = VacancyUseCaseImpl$getVelveRex$1.INSTANCE;
		FunctionAdapter functionAdapter = new FunctionAdapter(mapper, 1);
		return new io.reactivex.internal.operators.single.a_2<>(response, functionAdapter);
	}

	@Override
	public final io.reactivex.internal.operators.single.a_2 getVacancy(int vacancyId, List fields) {

		// The single id is wrapped in a list because the request takes a list of ids.
		List vacancyIds = ServiceHelpers.singletonListOf(Integer.valueOf(vacancyId));
		ApiV4VacanciesRequest request = new ApiV4VacanciesRequest(fields, vacancyIds, null, 4, null);
		SingleResponse response = api.getVacancies(request);
		VacancyUseCaseImpl$getVacancy$1 mapper = VacancyUseCaseImpl$getVacancy$1.INSTANCE;
		MapperWrapper mapperWrapper = new MapperWrapper(mapper, 0);
		return new io.reactivex.internal.operators.single.a_2<>(response, mapperWrapper);
	}
}
