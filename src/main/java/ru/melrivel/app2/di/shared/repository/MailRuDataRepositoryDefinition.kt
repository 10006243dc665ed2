/*
 * Provides MailRuDataRepositoryImpl backed by the instance qualified "API_MAIL", unlike the many
 * definitions here that take "API_V4"; the parameters holder is ignored.
 */
package ru.melrivel.app2.di.shared.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.repository.mailru.MailRuDataRepositoryImpl

object MailRuDataRepositoryDefinition : Function2<Scope, ParametersHolder, MailRuDataRepositoryImpl> {
    override fun invoke(scope: Scope, def: ParametersHolder): MailRuDataRepositoryImpl {
        return MailRuDataRepositoryImpl(scope.get(named("API_MAIL")))
    }
}
