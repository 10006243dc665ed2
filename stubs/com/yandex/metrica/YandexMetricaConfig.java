// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): the activation config, holding what it is given.
package com.yandex.metrica;

/**
 * Holds only the key, location tracking and preload info as given; locationTracking stays null
 * unless withLocationTracking was called.
 */
public class YandexMetricaConfig {
    public final String apiKey;
    public final Boolean locationTracking;
    public final PreloadInfo preloadInfo;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        locationTracking = builder.locationTracking;
        preloadInfo = builder.preloadInfo;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private Boolean locationTracking;
        private PreloadInfo preloadInfo;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public Builder withPreloadInfo(PreloadInfo info) {
            preloadInfo = info;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
