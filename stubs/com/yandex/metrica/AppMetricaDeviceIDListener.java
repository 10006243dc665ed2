// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): the device id callback.
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason { UNKNOWN, NETWORK, INVALID_RESPONSE }
}
