package ru.melrivel.app2.di

import database.DatabaseMaintenanceUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import ru.melrivel.app2.shared.database.AppDatabase

internal object DatabaseMaintenanceUseCaseFactory :
  Function2<Scope, a_2, DatabaseMaintenanceUseCase> {

  override fun invoke(
      scope: Scope,
      parameters: a_2,
  ): DatabaseMaintenanceUseCase {
    // DatabaseMaintenanceUseCase receives the AppDatabase bound in scope; parameters are never
    // read.
    return DatabaseMaintenanceUseCase(
        appDatabase = scope.get<AppDatabase>(),
    )
  }
}
