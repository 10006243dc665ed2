/*
 * Koin definition that builds a CountriesRepositoryImpl backed by the "API_V5_DICTIONARY" binding.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.dictionary.CountriesRepositoryImpl

object CountriesRepositoryDefinition : Function2<Scope, ParametersHolder, CountriesRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountriesRepositoryImpl =
        CountriesRepositoryImpl(
            countriesApi = scope.get(
                qualifier = named("API_V5_DICTIONARY")
            )
        )
}
