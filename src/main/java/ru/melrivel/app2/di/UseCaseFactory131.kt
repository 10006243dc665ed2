/*
 * Builds a new UserAgentProvider from the Android context's package name and a scope-resolved
 * serviceHolder; androidContext() throws unless Koin was started with an Android context.
 */
package ru.melrivel.app2.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.usecase.UserAgentProvider

object UseCaseFactory131 : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, it: ParametersHolder): Any =
    UserAgentProvider(
      packageName = scope.androidContext().packageName,
      serviceHolder = scope.get(),
    )
}
