/*
 * Builds a company suggester request from the query text and a fixed 20, passes it to
 * requestAsSingle with the API service and a fixed handler, and wraps the result in a_2 with a
 * MappingFunction step.
 */
package ru.melrivel.app2.shared.repository.company;

import app.network.api.ApiV4Service;

import io.reactivex.internal.operators.single.a_2;

import ru.melrivel.app2.components.network.apimodel.v4.company.suggest.ApiV4CompanySuggesterRequest;
import ru.melrivel.app2.components.network.service.ApiV4CloudServiceKt;

import lifecycle.MappingFunction;

import companies.SearchDependency;

public final class CompanySuggesterRepositoryImpl implements SearchDependency {

    public final ApiV4Service apiService;

    public CompanySuggesterRepositoryImpl(ApiV4Service apiService) {
        this.apiService = apiService;
    }

    @Override
    public final a_2 getBriveTor(String query) {
        // The 20 is the same for every query, and the query string goes into the request without
        // any checks, so empty text is sent as is.
        final a_2 requestAsSingle = ApiV4CloudServiceKt.requestAsSingle(this.apiService, new ApiV4CompanySuggesterRequest(query, 20), CompanySuggesterRepositoryImpl$getBriveTor$1.b);
        // The mapping function is a shared static instance, so each call's result is converted the
        // same way.
        return new a_2(requestAsSingle, new MappingFunction(CompanySuggesterRepositoryImpl$getBriveTor$2.f, 2));
    }
}
