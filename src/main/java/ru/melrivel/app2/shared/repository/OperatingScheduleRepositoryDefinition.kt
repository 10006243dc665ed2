/*
 * Gives Koin a builder for OperatingScheduleRepositoryImpl that pulls two API clients of different
 * types from the scope and passes them as v4Api and v6DictionaryApi.
 */
package ru.melrivel.app2.shared.repository

import app.network.api.ApiV4Service
import api.V6DictionaryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import qualifiers.Qualifiers
import ru.melrivel.app2.shared.repository.schedules.OperatingScheduleRepositoryImpl

/**
 * Needs two differently named APIs: ApiV4Service as "API_V4" and V6DictionaryApi as "API_V6_DICTIONARY".
 * Both must be registered.
 */
internal object OperatingScheduleRepositoryDefinition :
    Function2<Scope, ParametersHolder, OperatingScheduleRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): OperatingScheduleRepositoryImpl {
        // The API_V4 lookup runs before the API_V6_DICTIONARY one, so if both are absent the
        // reported error names API_V4. The parameters holder is unused.
        return OperatingScheduleRepositoryImpl(
            v4Api = scope.get<ApiV4Service>(
                qualifier = Qualifiers.named("API_V4")
            ),
            v6DictionaryApi = scope.get<V6DictionaryApi>(
                qualifier = Qualifiers.named("API_V6_DICTIONARY")
            )
        )
    }
}
