package app.identity;

import android.content.Context;

/**
 * Provider of app set ID.
 */
public interface AppSetIdProvider {

    /**
     * May throw, so callers handle errors both here and through the callback.
     */
    void fetchAppSetId(final Context context, final AppSetIdCallback callback) throws Throwable;
}
