/*
 * Creates the shared analytics plugin on the first getInstance call and returns that same instance
 * afterwards. release clears it, so the next getInstance call builds a fresh one.
 */
package zaltafen.sdk.auth.analytics

public class ZaltaFenAnalyticsPluginProvider {
    public companion object {
        private var plugin: IZaltaFenAnalyticsPlugin? = null

        public fun getInstance(): IZaltaFenAnalyticsPlugin {
            if (plugin == null) {
                plugin = ZaltaFenAnalyticsPluginImpl()
            }
            return plugin!!
        }

        public fun release() {
            plugin = null
        }
    }
}
