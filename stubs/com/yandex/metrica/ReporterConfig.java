// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): a reporter's config (its API key).
package com.yandex.metrica;

public class ReporterConfig {
    public final String apiKey;

    private ReporterConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey);
        }
    }
}
