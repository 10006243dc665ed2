/*
 * Carries the target url, headers and body of one analytics POST. The nested Builder is the path
 * the gateway uses. It starts every request with a Content-Type of application/json and lets
 * callers add or override headers. In build() it copies its headers into the new request's own
 * map, so later changes to the Builder do not reach requests that are already built.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * POJO класс для хранения данных, необходимых для отправки событий аналитики.
 */
public class SberbankAnalyticsRequest {
    public final Map<String, String> headers;
    public final String url;
    /**
     * The url-only constructor leaves this null; only Builder.build() fills it, from the value
     * given to setBody.
     */
    public AnalyticsRequestBean body;

    public SberbankAnalyticsRequest(String url) {
        this.url = url;
        this.headers = new HashMap<>();
    }

    /**
     * Метод для получения url к которому происходит отправка событий аналитики.
     *
     * @return url.
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    /**
     * Метод для получения разметки, которая будет отправлена в теле запроса.
     *
     * @return разметка.
     */
    @NonNull
    public AnalyticsRequestBean getBody() {
        return body;
    }

    /**
     * Метод для получения заголовков запроса.
     *
     * @return карта заголовков.
     */
    @NonNull
    public Map<String, String> getHeadersMap() {
        return headers;
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        // Both key and value are null-checked. An existing key is overwritten, because headers is
        // a HashMap.
        headers.put(Preconditions.checkNotNull(key),
                Preconditions.checkNotNull(value));
    }

    public void addHeadersMap(@NonNull Map<String, String> map) {
        // Entries from map replace any that have the same key. The map itself is null-checked, but
        // its entries are not.
        headers.putAll(Preconditions.checkNotNull(map));
    }

    public static class Builder {
        public final String url;
        public final Map<String, String> headers;
        public AnalyticsRequestBean body;

        public Builder(@NonNull String url) {
            this.url = Preconditions.checkNotNull(url);
            headers = new HashMap<>();
            // This default is set first, so addHeader or addHeaders with the same key replaces it.
            headers.put("Content-Type", "application/json");
        }

        public Builder addHeader(@NonNull String key, @NonNull String value) {
            headers.put(Preconditions.checkNotNull(key),
                    Preconditions.checkNotNull(value));
            return this;
        }

        public Builder addHeaders(@NonNull Map<String, String> headers) {
            this.headers.putAll(Preconditions.checkNotNull(headers));
            return this;
        }

        public Builder setBody(@NonNull AnalyticsRequestBean body) {
            this.body = Preconditions.checkNotNull(body);
            return this;
        }

        public SberbankAnalyticsRequest build() {
            SberbankAnalyticsRequest request = new SberbankAnalyticsRequest(url);
            // A Builder that never had setBody called yields a request whose body is null.
            request.body = this.body;
            request.addHeadersMap(headers);

            return request;
        }
    }
}
