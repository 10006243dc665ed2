/*
 * Declares a single call for vacancy recommendations: a v4 request object goes in, and a Single
 * emits one v4 response when subscribed.
 */
package ru.melrivel.app2.shared.repository.recommendations;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacancyRecommendationsRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacancyRecommendationsResponse;

public interface VacancyRecommendationsRepository {

    @NotNull
    Single<ApiV4VacancyRecommendationsResponse> getRecommendations(
        @NotNull ApiV4VacancyRecommendationsRequest request
    );

}
