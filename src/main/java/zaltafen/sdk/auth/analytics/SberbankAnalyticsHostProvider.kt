/*
 * Exposes one fixed analytics endpoint string through the companion object for callers to read.
 */
package zaltafen.sdk.auth.analytics

public class SberbankAnalyticsHostProvider {

    public companion object {
        public val sberbankAnalyticsHost: String =
            "https://analytics.example:8098/metrics/partners"
    }

}
