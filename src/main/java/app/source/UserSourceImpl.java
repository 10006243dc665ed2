/*
 * Loads statistics from ApiV4CloudService and maps the response body into a ResumeStatistics.
 */
package app.source;

import stats.ResumeStatistics;

import io.reactivex.Single;

import ru.melrivel.app2.components.network.service.ApiV4CloudService;

public final class UserSourceImpl implements UserSource {

    public final ApiV4CloudService api;

    public UserSourceImpl(ApiV4CloudService api) {
        this.api = api;
    }

    @Override
    public final Single<ResumeStatistics> getUser() {
        // Copies three counts in the order new responses, new views and subscriptions with new
        // vacancies. Errors from statistics() pass through map unchanged.
        return api.statistics().map(it -> new ResumeStatistics(it.getResponse().getNewResponsesCount(),
                it.getResponse().getNewViewsCount(), it.getResponse().getSubscriptionsWithNewVacancies()));
    }
}
