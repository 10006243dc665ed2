/*
 * Source of resume statistics for the current user, delivered as a Single.
 */
package app.source;

import stats.ResumeStatistics;

import io.reactivex.Single;

public interface UserSource {

    Single<ResumeStatistics> getUser();
}
