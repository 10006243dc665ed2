// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): no analytics service here; activation is accepted, events are logged and dropped, the device id never loads.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activated (stand-in, nothing is sent)");
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, (Map<String, Object>) null);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, eventName + (attributes == null ? "" : " " + attributes));
    }

    public static void activateReporter(Context context, ReporterConfig config) {
    }

    /** A reporter whose events are logged like the main ones. */
    public static IReporter getReporter(Context context, String apiKey) {
        return YandexMetrica::reportEvent;
    }

    /** The device id comes from the AppMetrica service, which is not here. */
    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        listener.onError(AppMetricaDeviceIDListener.Reason.NETWORK);
    }
}
