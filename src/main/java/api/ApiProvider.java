package api;

import remote.Api;

/**
 * Обертка для {@link Api}.
 */
public final class ApiProvider {

    /**
     * Holds the Api passed in unchanged; nothing here checks it for null.
     */
    public final Api api;

    public ApiProvider(Api api) {
        this.api = api;
    }
}
