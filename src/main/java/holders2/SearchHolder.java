/*
 * Groups a CareerPotentialRepository and an AnalyticsTracker in public final fields.
 */
package holders2;

import app.career.CareerPotentialRepository;

import analytics.AnalyticsTracker;

public final class SearchHolder {
    public final AnalyticsTracker analytics;
    public final CareerPotentialRepository searchRepository;

    /**
     * The constructor takes the repository first and the tracker second, the reverse of the field
     * declaration order.
     */
    public SearchHolder(CareerPotentialRepository searchRepository, AnalyticsTracker analyticsTracker) {
        this.searchRepository = searchRepository;
        this.analytics = analyticsTracker;
    }
}
