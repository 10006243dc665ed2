/*
 * Koin factory function for EmploymentCenterUseCaseImpl. Each invoke looks up an
 * EmploymentCenterRepository and an EmploymentCenterStorage in the scope, then passes them to the
 * use case in that order.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorage
import ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepository
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCaseImpl

internal object EmploymentCenterUseCaseFactory : Function2<Scope, ParametersHolder, EmploymentCenterUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): EmploymentCenterUseCaseImpl {

        val repository: EmploymentCenterRepository = p1.get()
        // This is the same storage type that EmploymentCenterStorageUseCaseFactory looks up, so
        // both use cases read and write through whatever that one definition supplies.
        val employmentCenterStorage: EmploymentCenterStorage = p1.get()

        return EmploymentCenterUseCaseImpl(repository, employmentCenterStorage)
    }
}
