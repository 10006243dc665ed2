// Stand-in for the AppMetrica legacy SDK (com.yandex.metrica, mobmetricalib): a reporter of events under its own API key.
package com.yandex.metrica;

import java.util.Map;

public interface IReporter {
    void reportEvent(String eventName, Map<String, Object> attributes);
}
