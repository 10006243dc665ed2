package app.source;

import stats.ResumeStatistics;

import io.reactivex.Single;

import ru.melrivel.app2.shared.repository.statistics.StatisticsRepository;

/**
 * Delegates to the statistics repository.
 */
public final class UserSourceImpl implements UserSource {

    public final StatisticsRepository api;

    public UserSourceImpl(StatisticsRepository api) {
        this.api = api;
    }

    @Override
    public final Single<ResumeStatistics> getUser() {
        // No caching; every call returns a new request.
        return api.getStatistics();
    }
}
