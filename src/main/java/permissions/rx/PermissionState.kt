package permissions.rx

data class PermissionState(val permissionName: String, val granted: Boolean, val shouldShowRationale: Boolean) {
    /** The name rxpermissions' Permission gives it (and toString prints); the permission onboarding step reads it. */
    val shouldShowRequestPermissionRationale: Boolean get() = shouldShowRationale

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
