// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): the startup parameters callback (device id hash).
package io.appmetrica.analytics;

public interface StartupParamsCallback {
    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    final class Result {
        public final String deviceIdHash;

        public Result(String deviceIdHash) {
            this.deviceIdHash = deviceIdHash;
        }
    }

    final class Reason {
        public final String value;

        public Reason(String value) {
            this.value = value;
        }
    }
}
