/*
 * Builds a DatabaseMaintenanceUseCase for Koin from the AppDatabase binding in the scope;
 * parameters are ignored, so the result depends only on what the scope provides.
 */
package ru.melrivel.app2.di

import database.DatabaseMaintenanceUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.shared.database.AppDatabase

internal object DatabaseMaintenanceUseCaseFactory :
  Function2<Scope, ParametersHolder, DatabaseMaintenanceUseCase> {

  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
  ): DatabaseMaintenanceUseCase {
    return DatabaseMaintenanceUseCase(
        appDatabase = scope.get<AppDatabase>(),
    )
  }
}
