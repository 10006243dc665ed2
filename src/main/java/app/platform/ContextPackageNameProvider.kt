/*
 * Supplies the application's package name to CacheDependency users, read from the application
 * context.
 */
package app.platform

import android.app.Application
import android.content.Context

internal class ContextPackageNameProvider(application: Application) : CacheDependency {
    private val appContext: Context = application.applicationContext

    override fun getPackageName(): String = appContext.packageName
}
