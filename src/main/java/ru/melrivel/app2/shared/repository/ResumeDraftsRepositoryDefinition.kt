/*
 * Koin factory for ResumeDraftsRepositoryImpl that hands it the V3Api registered as API_V3; params
 * is unused.
 */
package ru.melrivel.app2.shared.repository

import api.V3Api
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.cv.ResumeDraftsRepositoryImpl

internal object ResumeDraftsRepositoryDefinition : Function2<Scope, ParametersHolder, ResumeDraftsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResumeDraftsRepositoryImpl {
        // The qualifier is passed positionally here, as get's first argument, rather than by the
        // qualifier name used in the other factories.
        return ResumeDraftsRepositoryImpl(
            v3Api = scope.get<V3Api>(Qualifiers.named("API_V3"))
        )
    }
}
