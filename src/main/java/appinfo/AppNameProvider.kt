/*
 * Returns a display name for the app: the package manager's application label, or the package name
 * when that label is blank.
 */
package appinfo

import android.content.Context

import appcontext.ClientIdHolder

import text.StringUtils

object AppNameProvider : Function0<String> {
    override fun invoke(): String {
        // Reading value initializes ClientIdHolder.lazyContext on first use; a non-Lazy holder or
        // a non-Context value throws ClassCastException.
        val applicationContext = (ClientIdHolder.lazyContext as Lazy<*>).value as Context
        val packageManager = applicationContext.getPackageManager()
        val applicationLabel =
            packageManager.getApplicationLabel(applicationContext.getApplicationInfo())
        return if (!StringUtils.isBlank(applicationLabel)) {
            applicationLabel.toString()
        } else {
            applicationContext.getPackageName()
        }
    }
}
