// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): no analytics service here, and the build has no activation; events are logged and dropped, and there is no deferred deep link.
package io.appmetrica.analytics;

import android.util.Log;

import java.util.Map;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d("AppMetrica", eventName + " " + attributes);
    }

    /** The deferred deep link comes from the install referrer through the service, which is not here. */
    public static void requestDeferredDeeplink(DeferredDeeplinkListener listener) {
        listener.onError(DeferredDeeplinkListener.Error.NO_REFERRER, null);
    }
}
