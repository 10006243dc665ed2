/*
 * Wraps PackageManager.getPackageInfo called with PackageInfoFlags.
 */
package compat;

import android.content.pm.PackageManager;

public final class PackageManagerCompatKt {
    /**
     * The returned info is dropped, so only a NameNotFoundException for an unknown package reaches
     * the caller.
     */
    public static void getPackageInfoCompat(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }
}
