/*
 * Value object pairing a tracking id with a map of extra parameters, compared and hashed on both
 * fields.
 */
package preinstall;

import java.util.Map;

public final class YandexMetricaPreInstallData {
    /**
     * The field is typed Object, but the constructor only stores the Map it receives.
     */
    public final Object additionalParams;
    public final String trackingId;

    public YandexMetricaPreInstallData(String trackingId, Map<String, String> additionalParams) {
        this.trackingId = trackingId;
        this.additionalParams = additionalParams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YandexMetricaPreInstallData)) {
            return false;
        }
        YandexMetricaPreInstallData yandexMetricaPreInstallData = (YandexMetricaPreInstallData) other;
        // Both fields must be non-null, and the map comparison is by entries, not identity.
        return this.trackingId.equals(yandexMetricaPreInstallData.trackingId) && this.additionalParams.equals(yandexMetricaPreInstallData.additionalParams);
    }

    @Override
    public final int hashCode() {
        // If trackingId hashed to 2 and the map to 5, the result would be 2 * 31 + 5 = 67.
        return this.additionalParams.hashCode() + (this.trackingId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "YandexMetricaPreInstallData(trackingId=" + this.trackingId + ", additionalParams=" + this.additionalParams + ")";
    }
}
