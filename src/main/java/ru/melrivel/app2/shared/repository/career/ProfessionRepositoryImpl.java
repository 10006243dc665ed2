/*
 * Builds a salaries request for one profession id, passes it to requestAsSingle with the API
 * service and a fixed handler, and wraps the result in a_2 together with a MapperWrapper step.
 */
package ru.melrivel.app2.shared.repository.career;

import mappers.MapperWrapper;

import app.network.api.ApiV4Service;

import io.reactivex.internal.operators.single.a_2;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionSalariesRequest;
import ru.melrivel.app2.components.network.service.ApiV4CloudServiceKt;

import profession.ProfessionApi;

public final class ProfessionRepositoryImpl implements ProfessionApi {

    public final ApiV4Service apiService;

    public ProfessionRepositoryImpl(ApiV4Service apiService) {
        this.apiService = apiService;
    }

    @Override
    public final a_2 getProfession(int professionId) {
        // The request carries only the profession id; the handler is a shared static object, the
        // same on every call.
        final a_2 requestAsSingle = ApiV4CloudServiceKt.requestAsSingle(this.apiService, new ApiV4ProfessionSalariesRequest(professionId), ProfessionRepositoryImpl$getProfession$1.b);
        // The mapping function is also a shared static instance, so every profession response is
        // converted the same way.
        return new a_2(requestAsSingle, new MapperWrapper(ProfessionRepositoryImpl$getProfession$2.f, 28));
    }
}
