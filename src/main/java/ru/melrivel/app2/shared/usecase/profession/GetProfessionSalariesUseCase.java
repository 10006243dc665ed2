/*
 * Loads salaries for a profession id from the profession API, maps the response through the invoke
 * mapper, and returns it wrapped in a SingleResult together with a SalariesCacheKey.
 */
package ru.melrivel.app2.shared.usecase.profession;

import adapters.ResultAdapter;
import app.dispatch.SalariesCacheKey;
import professions.ProfessionApi;
import result.SingleResult;

public final class GetProfessionSalariesUseCase {

	public final ProfessionApi api;

	public GetProfessionSalariesUseCase(ProfessionApi api) {
		this.api = api;
	}

	public final SingleResult invoke(int professionId) {
		io.reactivex.internal.operators.single.a_2 salaries = api.getSalaries(professionId);
		GetProfessionSalariesUseCase$invoke$1 mapper = GetProfessionSalariesUseCase$invoke$1.INSTANCE;
		ResultAdapter resultAdapter = new ResultAdapter(mapper, 15);
		// The mapper runs only on a successful response; a failure passes on to the SingleResult
		// without it.
		io.reactivex.internal.operators.single.a_2 mapped = new io.reactivex.internal.operators.single.a_2<>(salaries, resultAdapter);
		SalariesCacheKey cacheKey = new SalariesCacheKey(14);
		return new SingleResult<>(mapped, cacheKey);
	}
}
