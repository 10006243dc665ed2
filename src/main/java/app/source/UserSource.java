package app.source;

import stats.ResumeStatistics;

import rx.Single;

/**
 * Source of resume statistics for the user.
 */
public interface UserSource {

    Single<ResumeStatistics> getUser();
}
