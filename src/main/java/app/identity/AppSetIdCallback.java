package app.identity;

/**
 * Callback interface for app set ID fetching results.
 */
public interface AppSetIdCallback {

    /**
     * The id type is left as its own library type, unchanged.
     */
    void onSuccess(final String stringId, final com.yandex.metrica.appsetid.c_2 idType);

    /**
     * Receives the failure in place of a result.
     */
    void onError(final Throwable error);
}
