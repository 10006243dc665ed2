/*
 * Builds a CompanyUseCaseImpl for Koin: invoke looks up the CompanyRepository in the scope it is
 * given and wraps it in a new use case each time it is called.
 */
package ru.melrivel.app2.shared.usecase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.melrivel.app2.shared.repository.company.CompanyRepository
import ru.melrivel.app2.shared.usecase.company.CompanyUseCaseImpl

internal object CompanyUseCaseFactory : Function2<Scope, ParametersHolder, CompanyUseCaseImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CompanyUseCaseImpl {

        // Scope.get resolves by the declared type, so if no CompanyRepository definition is
        // reachable from this scope, creation fails here.
        val repository: CompanyRepository = p1.get()

        return CompanyUseCaseImpl(repository)
    }
}
