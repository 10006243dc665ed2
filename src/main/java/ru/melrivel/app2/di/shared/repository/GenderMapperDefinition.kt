/*
 * Supplies a GenderMapper constructed with 0; nothing from the scope or the parameters holder is
 * used to build the returned mapper.
 */
package ru.melrivel.app2.di.shared.repository

import app.captcha.GenderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import relay.ValueRelay

object GenderMapperDefinition : Function2<Scope, ParametersHolder, GenderMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GenderMapper {
        val mapper = GenderMapper(0)
        // The relay is created but not kept.
        ValueRelay<Any>()
        return mapper
    }
}
