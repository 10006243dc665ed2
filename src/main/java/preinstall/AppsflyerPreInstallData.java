/*
 * Value object for a single siteId. Equality and hash depend on siteId alone, while toString also
 * prints the fixed source, campaign and debugLog values.
 */
package preinstall;

public final class AppsflyerPreInstallData {
    public final String siteId;

    public AppsflyerPreInstallData(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This is also false for a null argument, since instanceof fails on null.
        if (!(other instanceof AppsflyerPreInstallData)) {
            return false;
        }
        AppsflyerPreInstallData appsflyerPreInstallData = (AppsflyerPreInstallData) other;
        // siteId must be non-null here and in hashCode, or both throw NullPointerException.
        return this.siteId.equals(appsflyerPreInstallData.siteId);
    }

    @Override
    public final int hashCode() {
        // source, campaign and debugLog are fixed, so their part of the hash is a constant seed
        return ((((-1211637546) + 1461699992) * 31) + this.siteId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AppsflyerPreInstallData(source=honor, campaign=preinstall, siteId=");
        return sb2.append(this.siteId).append(", debugLog=false)").toString();
    }
}
