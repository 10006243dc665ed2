/*
 * Wraps one Fetcher in a final field, exposed as analytics.
 */
package app.notification2;

import fetch.Fetcher;

public final class AnalyticsHolder {
    public final Fetcher analytics;

    public AnalyticsHolder(Fetcher fetcher) {
        this.analytics = fetcher;
    }
}
