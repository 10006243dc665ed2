package permissions.rx

data class PermissionState(val permissionName: String, val granted: Boolean, val shouldShowRationale: Boolean) {
    /**
     * The text label says shouldShowRequestPermissionRationale while the property is named
     * shouldShowRationale.
     */
    override fun toString(): String {
        return "Permission(" +
                "name=$permissionName, " +
                "granted=$granted, " +
                "shouldShowRequestPermissionRationale=$shouldShowRationale" +
                ")"
    }
}
