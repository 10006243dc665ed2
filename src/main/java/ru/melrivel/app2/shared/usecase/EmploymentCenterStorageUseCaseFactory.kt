/*
 * Builds an EmploymentCenterStorageUseCaseImpl for Koin. Each invoke looks up the
 * EmploymentCenterStorage in the scope and wraps it in a new use case instance.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorage
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCaseImpl

internal object EmploymentCenterStorageUseCaseFactory : Function2<Scope, ParametersHolder, EmploymentCenterStorageUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): EmploymentCenterStorageUseCaseImpl {

        // The lookup is by type; EmploymentCenterUseCaseFactory asks for the same
        // EmploymentCenterStorage type, so both use cases come from one definition.
        val employmentCenterStorage: EmploymentCenterStorage = p1.get()

        return EmploymentCenterStorageUseCaseImpl(employmentCenterStorage)
    }
}
