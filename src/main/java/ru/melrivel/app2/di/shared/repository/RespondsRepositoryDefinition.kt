/*
 * Koin definition that builds a RespondsRepositoryImpl around a data source.
 */
package ru.melrivel.app2.di.shared.repository

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.responds.RespondsRepositoryImpl

object RespondsRepositoryDefinition : Function2<Scope, ParametersHolder, RespondsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RespondsRepositoryImpl =
        RespondsRepositoryImpl(respondsDataSource = scope.get())
}
