/*
 * Assembles CvRepositoryImpl from four scope lookups: an unnamed CvDataSource plus three API
 * clients, each fetched under its own qualifier name. The ParametersHolder is not read.
 */
package ru.melrivel.app2.shared.repository

import api.V3Api
import app.network.api.ApiV4Service
import api.V5ProfileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.cv.CvRepositoryImpl
import source.CvDataSource

internal object CvRepositoryDefinition : Function2<Scope, ParametersHolder, CvRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CvRepositoryImpl {
        // Arguments are resolved in textual order: the data source first, then API_V3, API_V4 and
        // API_V5_PROFILE. The first missing binding throws, and the later lookups never run.
        return CvRepositoryImpl(
            cvDataSource = scope.get<CvDataSource>(),
            v3Api = scope.get<V3Api>(
                qualifier = Qualifiers.named("API_V3")
            ),
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            ),
            v5ProfileApi = scope.get<V5ProfileApi>(
                qualifier = Qualifiers.named("API_V5_PROFILE")
            )
        )
    }
}
