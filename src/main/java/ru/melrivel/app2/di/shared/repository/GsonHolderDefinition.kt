/*
 * Provides a GsonHolder whose gson property is set from f_2() inside apply, so it is filled in
 * before Koin hands it out.
 */
package ru.melrivel.app2.di.shared.repository

import com.google.gson.f_2
import json.GsonHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonHolderDefinition : Function2<Scope, ParametersHolder, GsonHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GsonHolder().apply {
        gson = f_2()
    }
}
