/*
 * Builds a ContextPackageNameProvider from the Android Application held by Koin; the parameters
 * are ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.platform.ContextPackageNameProvider

internal object ContextPackageNameProviderDefinition : (Scope, ParametersHolder) -> ContextPackageNameProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextPackageNameProvider =
        ContextPackageNameProvider(scope.androidApplication())
}
