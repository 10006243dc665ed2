// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): the deferred deep link callback.
package io.appmetrica.analytics;

public interface DeferredDeeplinkListener {
    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);

    enum Error { NO_REFERRER, UNKNOWN }
}
