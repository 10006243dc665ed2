// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): preload tracking id and its additional parameters.
package com.yandex.metrica;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder collects a tracking id and params (a repeated key keeps its last value); build copies
 * the map.
 */
public class PreloadInfo {
    public final String trackingId;
    public final Map<String, String> additionalParams;

    private PreloadInfo(Builder builder) {
        trackingId = builder.trackingId;
        additionalParams = new HashMap<>(builder.additionalParams);
    }

    public static Builder newBuilder(String trackingId) {
        return new Builder(trackingId);
    }

    public static class Builder {
        private final String trackingId;
        private final Map<String, String> additionalParams = new HashMap<>();

        private Builder(String trackingId) {
            this.trackingId = trackingId;
        }

        public Builder setAdditionalParams(String key, String value) {
            additionalParams.put(key, value);
            return this;
        }

        public PreloadInfo build() {
            return new PreloadInfo(this);
        }
    }
}
