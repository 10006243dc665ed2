/*
 * Reports the app's package name, keeping only the application context rather than the context
 * passed in.
 */
package ru.melrivel.app2.shared.repository.application

import android.content.Context

class ApplicationDataRepositoryImpl(
    context: Context
) : ApplicationDataRepository {

    private val applicationContext: Context = context.applicationContext

    override fun getPackageName(): String = applicationContext.packageName
}
